package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

/**
 * Tutorial: the list of entries (mainState) and one entry's detail on the InfoScreen, between the
 * top and bottom ad banners.
 */
public class TutorialCanvas extends Canvas implements CommandListener {
	public ApplicationMidlet midlet;
	public int mainState = 0;
	private int infoState = 1;
	public int currentState = mainState;
	public ListScreen listScreen;
	InfoScreen infoScreen;
	private Command backCommand;

	public TutorialCanvas(ApplicationMidlet midlet) {
		setFullScreenMode(true);
		this.midlet = midlet;
		listScreen = new ListScreen(this);
		infoScreen = new InfoScreen(this);
		infoScreen.loadImages();
		// Only this device gets a BACK command, handled as the right soft key.
		if (ApplicationMidlet.isNokiaAsha501()) {
			backCommand = new Command("BACK", Command.BACK, 1);
			addCommand(backCommand);
			setCommandListener(this);
		}
	}

	/** Shows entry item, as the InfoScreen's own next and previous do. */
	final void showInfo(int item) {
		// item is zero-based, a row of questions; ListScreen passes adSelection - 1.
		infoScreen.currentitem = item;
		// Column 1 of the question's row is its detail text.
		infoScreen.field.setText(ItemNameAndDetail.questions[item][1]);
		currentState = infoState;
	}

	public void paint(Graphics g) {
		g.setColor(Constants.appThemeColorCode);
		g.fillRect(0, 0, getWidth(), getHeight());
		if (currentState == mainState) {
			listScreen.paint(g);
		} else {
			infoScreen.paint(g);
		}
		// The banners are drawn last, over the list or the entry. Their focus follows the list's
		// selection even while an entry shows.
		MenuCanvas.paintBanners(g, getWidth(), getHeight(), listScreen.adSelection == 0,
				listScreen.adSelection == listScreen.lastAdIndex);
	}

	public void openFirstAd() {
		MenuCanvas.openAd(GameCanvas.topAddURL);
	}

	public void openSecondAd() {
		MenuCanvas.openAd(GameCanvas.bottomAddURL);
	}

	protected void keyPressed(int keyCode) {
		if (currentState == mainState) {
			listScreen.handleKey(keyCode);
		} else {
			infoScreen.handleKey(keyCode);
		}
		repaint();
	}

	/** A tap on the back icon goes back as the right soft key does, from the list or an entry. */
	protected void pointerPressed(int x, int y) {
		// The back icon is checked first, so it wins over any list row or entry control beneath
		// it.
		if (x > getWidth() - LoadingCanvas.back.getWidth() && y > getHeight() - LoadingCanvas.back.getHeight()) {
			keyPressed(Constants.RIGHT_SOFT_KEY);
		} else if (currentState == mainState) {
			listScreen.handlePointerPressed(x, y);
		} else {
			infoScreen.handlePointerPressed(x, y);
		}
		repaint();
	}

	protected void pointerDragged(int x, int y) {
		// Drags scroll only an entry's text; the list ignores them.
		if (currentState != mainState) {
			infoScreen.updateScroll(y);
			repaint();
		}
	}

	public void commandAction(Command command, Displayable displayable) {
		if (command == backCommand) {
			keyPressed(Constants.RIGHT_SOFT_KEY);
		}
	}
}
