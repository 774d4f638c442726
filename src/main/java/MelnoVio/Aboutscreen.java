/*
 * Draws an about screen inside the menu canvas: the app name, version and vendor that startup
 * stored in ConfigValue, a bottom bar with a privacy-policy label, and a back image. Keys and taps
 * return the menu canvas to its main screen, open the privacy-policy URL through the midlet, or
 * move and activate the menu's first or last option. All sizes are taken from the menu canvas
 * once, in the constructor.
 */
package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Aboutscreen {
	public MenuCanvas menuCanvas;

	private int width, height;
	private int titleY = height / 2 - 40;
	private Font font;
	private int lineSpacing = 5;

	public Aboutscreen(MenuCanvas menuCanvas) {
		this.menuCanvas = menuCanvas;

		width = menuCanvas.screenWidth;
		height = menuCanvas.screenHeight;

		// Places the four-line title block 40 pixels above the vertical centre, so on a
		// 320-pixel-high screen the first line starts at y = 120.
		titleY = height / 2 - 40;
		font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN,
				Font.SIZE_LARGE);
		// Screens 160 pixels high or less pack the lines with 1 pixel of spacing instead of 5.
		if (menuCanvas.screenHeight <=160 ) {
			lineSpacing = 1;
		}

	}

	final void paint(Graphics g) {
		
		g.drawImage(menuCanvas.backgroundImage, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);
		
		g.setColor(0, 0, 0);
		g.drawString(ConfigValue.appName, width / 2, titleY,
				Graphics.HCENTER | Graphics.TOP);
		g.drawString("Version " + ConfigValue.version, width / 2, titleY
				+ font.getHeight() + lineSpacing, Graphics.HCENTER
				| Graphics.TOP);
		// Each line sits one more step of font height plus spacing below titleY, so line n starts
		// at titleY + n * (font height + spacing).
		g.drawString("Developed By", width / 2, titleY + 2
				* (font.getHeight() + lineSpacing), Graphics.HCENTER
				| Graphics.TOP);
		g.drawString(ConfigValue.vendor, width / 2, titleY + 3
				* (font.getHeight() + lineSpacing), Graphics.HCENTER
				| Graphics.TOP);
		
		g.setColor(Constants.appThemeColorCode);
		g.fillRect(0, height - font.getHeight() , width,
				font.getHeight());
		g.setColor(Constants.appFontColorCode);
		g.drawString("Privacy Policy", 0, height,
				Graphics.BOTTOM | Graphics.LEFT);
		if (!ApplicationMidlet.isNokiaAsha501()) {
			g.drawImage(LoadingCanvas.back, width - LoadingCanvas.back.getWidth(),
					height - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
		}
	}

	protected final void handleKey(int keyCode) {
		switch (keyCode) {
		case Constants.RIGHT_SOFT_KEY:
			menuCanvas.currentScreen = menuCanvas.mainScreen;
			break;

		case Constants.LEFT_SOFT_KEY:
			openPrivacyPolicy();
			break;

		case Constants.OK_KEY:
			if (menuCanvas.selectedOption == menuCanvas.lastOption) {
				menuCanvas.activateLastOption();
			} else {
				if (menuCanvas.selectedOption == menuCanvas.firstOption) {
					menuCanvas.activateFirstOption();
				}
			}
			break;
		case Constants.UP_KEY:
			menuCanvas.selectedOption = menuCanvas.firstOption;
			break;
		case Constants.DOWN_KEY:
			menuCanvas.selectedOption = menuCanvas.lastOption;
			break;
		}
	}

	private void openPrivacyPolicy() {
		menuCanvas.midlet.iOpenUrl(Constants.privacy_Policy);
	}

	/**
	 * A tap in the back image's bottom-right rectangle returns to the main screen; a tap left of
	 * the label's width, in the same bottom band as high as the back image, opens the privacy
	 * policy.
	 */
	protected final void handlePointerPressed(int x, int y) {
		if (x > width - LoadingCanvas.back.getWidth()
				&& y > height - LoadingCanvas.back.getHeight()) {
			menuCanvas.currentScreen = menuCanvas.mainScreen;
		} else if (x < font.stringWidth("Privacy Policy")
				&& y > height - LoadingCanvas.back.getHeight()) {
			openPrivacyPolicy();
		}
	}
}
