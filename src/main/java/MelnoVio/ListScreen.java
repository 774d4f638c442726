package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The tutorial's list of entry names.
 */
public class ListScreen {
	private TutorialCanvas tutorialCanvas;
	/**
	 * Selection 0 is the top banner, 1 to the number of entries the entries and lastAdIndex the
	 * bottom banner.
	 */
	public int adSelection = 1;
	/**
	 * Entries run from 1 to questions.length, so the bottom banner is one past them; 20 questions
	 * give lastAdIndex 21.
	 */
	public int lastAdIndex = ItemNameAndDetail.questions.length + 1;
	/**
	 * Index of the entry in the top row. It starts at 1 because 0 is the top banner, which is
	 * never a row.
	 */
	private int firstShown = 1;
	private Font font = Font.getDefaultFont();
	private int rowHeight = font.getHeight() + 4;

	public ListScreen(TutorialCanvas tutorialCanvas) {
		this.tutorialCanvas = tutorialCanvas;
	}

	/** The list sits between the banners, a tenth of the height each. */
	private int listY() {
		// For a height of 320 this gives 32 + 5 = 37.
		return tutorialCanvas.getHeight() / 10 + 5;
	}

	private int rowsShown() {
		// The number of rows that fit between the banners; for a height of 320 that is (320 - 74)
		// / rowHeight.
		return (tutorialCanvas.getHeight() - 2 * listY()) / rowHeight;
	}

	final void paint(Graphics g) {
		// Keeps the selected entry in view.
		if (adSelection > 0 && adSelection < lastAdIndex) {
			if (adSelection < firstShown) {
				firstShown = adSelection;
			} else if (adSelection >= firstShown + rowsShown()) {
				// Scrolls just enough to make the selected entry the bottom row.
				firstShown = adSelection - rowsShown() + 1;
			}
		}
		for (int i = firstShown; i < lastAdIndex && i < firstShown + rowsShown(); i++) {
			int y = listY() + (i - firstShown) * rowHeight;
			if (i == adSelection) {
				g.setColor(Constants.selectedAdsColorCode);
				g.fillRect(5, y, tutorialCanvas.getWidth() - 10, rowHeight);
			}
			g.setColor(Constants.appFontColorCode);
			// Entry i is questions[i - 1].
			g.drawString(ItemNameAndDetail.questions[i - 1][0], 10, y + 2, Graphics.TOP | Graphics.LEFT);
		}
		if (!ApplicationMidlet.isNokiaAsha501()) {
			g.drawImage(LoadingCanvas.back, tutorialCanvas.getWidth() - LoadingCanvas.back.getWidth(),
					tutorialCanvas.getHeight() - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
		}
	}

	protected final void handleKey(int keyCode) {
		switch (keyCode) {
		case Constants.RIGHT_SOFT_KEY:
			tutorialCanvas.midlet.showMenu();
			break;
		case Constants.OK_KEY:
			if (adSelection == 0) {
				tutorialCanvas.openFirstAd();
			} else if (adSelection == lastAdIndex) {
				tutorialCanvas.openSecondAd();
			} else {
				// Converts to the zero-based question index that showInfo takes.
				tutorialCanvas.showInfo(adSelection - 1);
			}
			break;
		case Constants.UP_KEY:
			// Up from the top banner wraps to the bottom banner, and down does the reverse.
			adSelection--;
			if (adSelection < 0)
				adSelection = lastAdIndex;
			break;
		case Constants.DOWN_KEY:
			adSelection++;
			if (adSelection > lastAdIndex)
				adSelection = 0;
			break;
		}
	}

	/** A tap on an entry selects and opens it. */
	protected final void handlePointerPressed(int x, int y) {
		// Division rounds toward zero, so a tap just above listY also gives row 0; the y >= listY
		// test rejects it.
		int row = (y - listY()) / rowHeight;
		if (y >= listY() && row < rowsShown() && firstShown + row < lastAdIndex) {
			adSelection = firstShown + row;
			handleKey(Constants.OK_KEY);
		}
	}
}
