/*
 * Shows the disclaimer text in a scrolling field over the menu background, with a back image, and
 * maps keys and scroll positions onto both the field and the menu's first or last option.
 */
package MelnoVio;

import javax.microedition.lcdui.Graphics;

/**
 * Disclaimer screen.<br/>
 * 
 */
public class DisclamerScreen   {

	public MenuCanvas menuCanvas;
	
    int width, height;

	
	public ScrollableTextFieldExt field=null;
	private int lastScrollPosition;
	

	public DisclamerScreen(MenuCanvas menuCanvas) {
		this.menuCanvas = menuCanvas;
		width = menuCanvas.screenWidth;
		height = menuCanvas.screenHeight;
		
		field = new ScrollableTextFieldExt();
    	// The field takes 70% of the width and 50% of the height and sits 16% in and 30% down; on
    	// a 240x320 screen that is 168x160 at (38, 96).
    	field.setWidthHeight(Constants.getPercentage(menuCanvas.screenWidth, 70), Constants.getPercentage(menuCanvas.screenHeight, 50));
    	field.setXYCordinate(Constants.getPercentage(menuCanvas.screenWidth, 16), Constants.getPercentage(menuCanvas.screenHeight, 30));

    	field.setText(Constants.disclamer);

	}

	final void paint(Graphics g) {
		

		g.drawImage(menuCanvas.backgroundImage, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);
		if (!ApplicationMidlet.isNokiaAsha501()) {
			g.drawImage(LoadingCanvas.back, width - LoadingCanvas.back.getWidth(),
					height - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
		}

		field.paint(g);
		
	}
	


	protected final void handleKey(int keyCode) {
		switch (keyCode) {
		case Constants.RIGHT_SOFT_KEY:
			menuCanvas.currentScreen = menuCanvas.mainScreen;
			break;

		case Constants.LEFT_SOFT_KEY:
			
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
			// Up and down both scroll the text and move the menu selection, so pressing OK
			// afterwards activates the matching first or last option.
			field.scrollUp();
			menuCanvas.selectedOption = menuCanvas.firstOption;
			break;
		case Constants.DOWN_KEY:
			field.scrollDown();
			menuCanvas.selectedOption = menuCanvas.lastOption;
			break;
		}
	}
	
		// Scrolls up when the position grows, down otherwise
		protected final void updateScrollPosition(int position) {
			// An unchanged position counts as down.
			if (this.lastScrollPosition < position)
				handleKey(Constants.UP_KEY);
			else {
				handleKey(Constants.DOWN_KEY);
			}
			// Stored so the next call compares against this position; a position of 5 after 3
			// scrolls up.
			this.lastScrollPosition = position;
		}

	}
