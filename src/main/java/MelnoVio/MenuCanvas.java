package MelnoVio;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Main menu between the top and bottom ad banners; Help, About and Disclaimer open inside it.
 */
public class MenuCanvas extends Canvas implements CommandListener {
	public ApplicationMidlet midlet;
	public int screenWidth, screenHeight;
	public Image backgroundImage;

	private String[] options = { "Play", "Tutorial", "Help", "About", "Disclaimer", "Exit" };

	/**
	 * Selection 0 is the top banner, 1 to 6 the entries and 7 the bottom banner. The screens Help,
	 * About and Disclaimer are numbered as their entries.
	 */
	public int firstOption = 0;
	/**
	 * Six entries make lastOption 7, the bottom banner.
	 */
	public int lastOption = options.length + 1;
	public int selectedOption = 1;
	public int mainScreen = 0;
	/**
	 * These equal their entries' numbers, so runSelectedOption stores selectedOption straight into
	 * currentScreen.
	 */
	private int helpScreen = 3, aboutScreen = 4, disclamerScreen = 5;
	public int currentScreen = mainScreen;

	private HelpScreen help;
	private Aboutscreen about;
	private DisclamerScreen disclamer;
	private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	private int rowHeight = font.getHeight() + 10;
	private int menuY;
	private Command backCommand;

	public MenuCanvas(ApplicationMidlet midlet) {
		setFullScreenMode(true);
		this.midlet = midlet;
		screenWidth = getWidth();
		screenHeight = getHeight();
		// Centres the six rows; with rows 30 high on a height of 320 the first row starts at (320
		// - 180) / 2 = 140.
		menuY = (screenHeight - options.length * rowHeight) / 2;
		try {
			// If loading fails, the exception is only printed and backgroundImage stays null.
			backgroundImage = Constants.scale(Image.createImage("/background.png"), screenWidth, screenHeight);
		} catch (IOException e) {
			System.out.println(e + "");
		}
		help = new HelpScreen(this);
		about = new Aboutscreen(this);
		disclamer = new DisclamerScreen(this);
		// Only this device gets a BACK command, and commandAction turns it into the right soft
		// key.
		if (ApplicationMidlet.isNokiaAsha501()) {
			backCommand = new Command("BACK", Command.BACK, 1);
			addCommand(backCommand);
			setCommandListener(this);
		}
	}

	public void paint(Graphics g) {
		// Clears the whole screen before the menu or any sub-screen paints.
		g.setColor(Constants.appThemeColorCode);
		g.fillRect(0, 0, screenWidth, screenHeight);
		if (currentScreen == helpScreen) {
			help.paint(g);
		} else if (currentScreen == aboutScreen) {
			about.paint(g);
		} else if (currentScreen == disclamerScreen) {
			disclamer.paint(g);
		} else {
			g.drawImage(backgroundImage, screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
			g.setFont(font);
			for (int i = 0; i < options.length; i++) {
				// Entry i is selection i + 1, because 0 is the top banner.
				if (selectedOption == i + 1) {
					g.setColor(Constants.selectedAdsColorCode);
					g.fillRect(20, menuY + i * rowHeight, screenWidth - 40, rowHeight);
				}
				g.setColor(Constants.appFontColorCode);
				// The + 5 sets the text inside the 10 extra pixels of the row.
				g.drawString(options[i], screenWidth / 2, menuY + i * rowHeight + 5, Graphics.TOP | Graphics.HCENTER);
			}
			// Restores the default font so later drawing is not left in bold.
			g.setFont(Font.getDefaultFont());
		}
		// In a sub-screen the bottom banner stands above the strip of the back icon and the
		// privacy policy.
		paintBanners(g, screenWidth, currentScreen == mainScreen ? screenHeight : screenHeight
				- LoadingCanvas.back.getHeight(), selectedOption == firstOption, selectedOption == lastOption);
	}

	/**
	 * Draws the shared top and bottom ad banners, the bottom one ending at y bottom, with a frame
	 * on the focused one.
	 */
	static void paintBanners(Graphics g, int width, int bottom, boolean topFocused, boolean bottomFocused) {
		g.setColor(Constants.selectedAdsColorCode);
		if (GameCanvas.topAdd != null) {
			g.drawImage(GameCanvas.topAdd, width / 2, 0, Graphics.TOP | Graphics.HCENTER);
			if (topFocused) {
				// drawRect covers width + 1 by height + 1 pixels, so this frame ends one pixel
				// below the image.
				g.drawRect(0, 0, width - 1, GameCanvas.topAdd.getHeight());
			}
		}
		if (GameCanvas.bottomAdd != null) {
			g.drawImage(GameCanvas.bottomAdd, width / 2, bottom, Graphics.BOTTOM | Graphics.HCENTER);
			if (bottomFocused) {
				// The image fills rows bottom - h to bottom - 1; the frame spans bottom - 1 - h to
				// bottom - 1, so it starts one row above the image.
				g.drawRect(0, bottom - 1 - GameCanvas.bottomAdd.getHeight(), width - 1, GameCanvas.bottomAdd.getHeight());
			}
		}
	}

	/** Opens the top banner's URL. */
	public void activateFirstOption() {
		openAd(GameCanvas.topAddURL);
	}

	/** Opens the bottom banner's URL. */
	public void activateLastOption() {
		openAd(GameCanvas.bottomAddURL);
	}

	/** Empty or null URLs are ignored, as in GameCanvas. */
	static void openAd(String url) {
		if (url != null && !url.equalsIgnoreCase("")) {
			ApplicationMidlet.midlet.iOpenUrl(url);
		}
	}

	private void runSelectedOption() {
		// The banners are checked first. Entry 6 is Exit, and entries 3 to 5 fall through to open
		// their sub-screen.
		if (selectedOption == firstOption) {
			activateFirstOption();
		} else if (selectedOption == lastOption) {
			activateLastOption();
		} else if (selectedOption == 1) {
			midlet.startGame();
		} else if (selectedOption == 2) {
			midlet.showTutorial();
		} else if (selectedOption == 6) {
			midlet.midpStop();
		} else {
			// Only 3, 4 or 5 reach here, the numbers of Help, About and Disclaimer.
			currentScreen = selectedOption;
		}
	}

	protected void keyPressed(int keyCode) {
		// A sub-screen takes every key, including the one that brings back the main screen.
		if (currentScreen == helpScreen) {
			help.handleKey(keyCode);
		} else if (currentScreen == aboutScreen) {
			about.handleKey(keyCode);
		} else if (currentScreen == disclamerScreen) {
			disclamer.handleKey(keyCode);
		} else if (keyCode == Constants.UP_KEY) {
			selectedOption--;
			// Wraps between the top banner 0 and the bottom banner 7.
			if (selectedOption < firstOption)
				selectedOption = lastOption;
		} else if (keyCode == Constants.DOWN_KEY) {
			selectedOption++;
			if (selectedOption > lastOption)
				selectedOption = firstOption;
		} else if (keyCode == Constants.OK_KEY) {
			runSelectedOption();
		}
		// Repaints after every key, whether or not it was handled.
		repaint();
	}

	/**
	 * On the menu a tap runs the entry under it; on Help and Disclaimer a tap on the back icon
	 * returns to the menu.
	 */
	protected void pointerPressed(int x, int y) {
		if (currentScreen == aboutScreen) {
			about.handlePointerPressed(x, y);
		} else if (currentScreen != mainScreen) {
			// The back icon sits at the bottom-right corner; the tests tap it at (235, 315).
			if (x > screenWidth - LoadingCanvas.back.getWidth() && y > screenHeight - LoadingCanvas.back.getHeight()) {
				currentScreen = mainScreen;
			}
		} else if (y >= menuY && y < menuY + options.length * rowHeight) {
			// Only rows 1 to 6 are reachable here; a tap on a banner selects nothing.
			selectedOption = (y - menuY) / rowHeight + 1;
			runSelectedOption();
		}
		repaint();
	}

	protected void pointerDragged(int x, int y) {
		if (currentScreen == helpScreen) {
			help.updateScroll(y);
		} else if (currentScreen == disclamerScreen) {
			disclamer.updateScrollPosition(y);
		}
		repaint();
	}

	/**
	 * backCommand exists only on that device, and there it goes through keyPressed as the right
	 * soft key.
	 */
	public void commandAction(Command command, Displayable displayable) {
		if (command == backCommand) {
			keyPressed(Constants.RIGHT_SOFT_KEY);
		}
	}
}
