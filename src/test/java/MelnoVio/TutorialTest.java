/*
 * Reaches the tutorial as the menu's second item and checks its list and entry views: choosing
 * entries by key or tap, stepping with wraparound, focus over the banners and the share button,
 * going back, and sharing an entry by SMS. The tap and pixel coordinates assume a 240 by 320
 * screen. openTutorial returns the canvas on its list, and showsEntry is the common check that an
 * entry view is up with the expected item, text, back icon and share button.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;

import org.junit.Test;

/** The tutorial's list, its entries and sharing one by SMS. */
public class TutorialTest {

	private static TutorialCanvas openTutorial() throws Exception {
		MenuTest.openMenu("IOF: No");
		Phone.key(Constants.DOWN_KEY);
		Phone.key(Constants.OK_KEY);
		TutorialCanvas tutorial = Phone.shows(TutorialCanvas.class);
		Phone.paint(tutorial);
		return tutorial;
	}

	/** Checks that the entry is shown: its name above, its text in the field. */
	private static void showsEntry(TutorialCanvas tutorial, int item) throws Exception {
		// A state other than mainState means the entry view, not the list.
		assertTrue(tutorial.currentState != tutorial.mainState);
		assertEquals(item, tutorial.infoScreen.currentitem);
		Vector lines = (Vector) Phone.field(tutorial.infoScreen.field, "lines");
		// Column 1 of an entry is its text; column 0, its name, is used in the SMS message below.
		assertEquals(ItemNameAndDetail.questions[item][1].trim(), ((String) lines.firstElement()).trim());
		Image shot = Phone.paint(tutorial);
		// The back icon's pixel at (10,10) must match the screenshot at (230,310), a point inside
		// where the icon sits in the bottom right corner.
		assertEquals("the back icon shows", Phone.pixel(LoadingCanvas.back, 10, 10), Phone.pixel(shot, 230, 310));
		assertEquals("the share button shows", Phone.pixel(Image.createImage("/info/share.png"), 5, 5), Phone.pixel(shot, 100, 250));
	}

	@Test
	public void choosingAnEntryShowsItsNameAndText() throws Exception {
		TutorialCanvas tutorial = openTutorial();
		Phone.key(Constants.DOWN_KEY);
		Phone.key(Constants.OK_KEY);
		showsEntry(tutorial, 1);
		Phone.key(Constants.RIGHT_SOFT_KEY);
		// The list starts below a banner a tenth of the 320-pixel height plus 5, at 37; adding
		// three rows and 2 pixels lands inside the fourth row, index 3.
		int listY = 320 / 10 + 5, rowHeight = ((Integer) Phone.field(tutorial.listScreen, "rowHeight")).intValue();
		Phone.tap(50, listY + 3 * rowHeight + 2);
		showsEntry(tutorial, 3);
	}

	@Test
	public void entriesStepByKeysAndButtonsAndWrap() throws Exception {
		TutorialCanvas tutorial = openTutorial();
		Phone.key(Constants.OK_KEY);
		showsEntry(tutorial, 0);
		int last = ItemNameAndDetail.questions.length - 1;
		// LEFT from entry 0 wraps to the last entry, and RIGHT from the last wraps back to 0.
		Phone.key(Constants.LEFT_KEY);
		showsEntry(tutorial, last);
		Phone.key(Constants.RIGHT_KEY);
		showsEntry(tutorial, 0);
		// Taps at x 47 and 193 on the y 255 row act as the previous and next buttons, with the
		// same wraparound as the keys.
		Phone.tap(47, 255);
		showsEntry(tutorial, last);
		Phone.tap(193, 255);
		showsEntry(tutorial, 0);
		Phone.tap(193, 255);
		showsEntry(tutorial, 1);
	}

	@Test
	public void focusMovesOverTheBannersAndShare() throws Exception {
		TutorialCanvas tutorial = openTutorial();
		Phone.key(Constants.OK_KEY);
		Phone.key(Constants.DOWN_KEY);
		// DOWN from an entry moves focus to the bottom banner, whose OK opens the banner address.
		assertEquals(tutorial.listScreen.lastAdIndex, tutorial.listScreen.adSelection);
		Phone.paint(tutorial);
		Phone.key(Constants.OK_KEY);
		assertTrue(Phone.asked(MenuTest.BANNER_URL));
		Phone.tap(120, 300);
		assertTrue("a tap in the bottom strip opens the bottom banner", Phone.asked(MenuTest.BANNER_URL));
		// Two UP presses from the bottom banner bring focus back to index 0.
		Phone.key(Constants.UP_KEY);
		Phone.key(Constants.UP_KEY);
		assertEquals(0, tutorial.listScreen.adSelection);
		Phone.tap(120, 255);
		Phone.shows(((SMSSend) Phone.field(ApplicationMidlet.midlet, "smsSend")).enterPageCanvas);
	}

	@Test
	public void rightSoftKeyOrBackIconGoesBackToTheListThenTheMenu() throws Exception {
		TutorialCanvas tutorial = openTutorial();
		Phone.key(Constants.OK_KEY);
		// A tap on the back icon at (235,315) returns to the list without opening a banner, so the
		// bottom strip's tap area leaves the icon out.
		Phone.tap(235, 315);
		assertEquals(tutorial.mainState, tutorial.currentState);
		assertFalse("the back icon opens no banner", Phone.asked(MenuTest.BANNER_URL));
		Phone.key(Constants.OK_KEY);
		Phone.key(Constants.RIGHT_SOFT_KEY);
		assertEquals(tutorial.mainState, tutorial.currentState);
		// RIGHT_SOFT_KEY on the list leaves to the menu.
		Phone.key(Constants.RIGHT_SOFT_KEY);
		Phone.shows(MenuCanvas.class);
	}

	@Test
	public void shareSendsTheEntryByAnSmsUrl() throws Exception {
		TutorialCanvas tutorial = openTutorial();
		Phone.key(Constants.DOWN_KEY);
		Phone.key(Constants.OK_KEY);
		Phone.key(Constants.OK_KEY);
		// The shared text is the entry's name, a space and newline, then its text.
		String message = ItemNameAndDetail.questions[1][0] + " \n" + ItemNameAndDetail.questions[1][1];
		SMSSend sms = (SMSSend) Phone.field(ApplicationMidlet.midlet, "smsSend");
		Phone.shows(sms.enterPageCanvas);
		assertEquals(message, sms.enterPageCanvas.getString());

		// Back on the text page returns to the tutorial, and OK reopens the page; back on the
		// number page returns to the text page.
		Phone.command((Command) Phone.field(sms, "backCommand"));
		Phone.shows(tutorial);
		Phone.key(Constants.OK_KEY);
		Phone.shows(sms.enterPageCanvas);
		Phone.command((Command) Phone.field(sms, "nextCommand"));
		Phone.shows(sms.numberBoxCanvas);
		Phone.command((Command) Phone.field(sms, "backCommand"));
		Phone.shows(sms.enterPageCanvas);
		Phone.command((Command) Phone.field(sms, "nextCommand"));
		Phone.shows(sms.numberBoxCanvas);
		sms.numberBoxCanvas.setString("5551234");
		Phone.command((Command) Phone.field(sms, "sendCommand"));
		// URLEncoder writes spaces as "+", so they are turned into "%20" to match the body form in
		// the expected sms: address.
		assertTrue(Phone.asked("sms:5551234?body=" + URLEncoder.encode(message, "UTF-8").replace("+", "%20")));
		// After sending, control returns to the tutorial.
		Phone.shows(tutorial);
	}
}
