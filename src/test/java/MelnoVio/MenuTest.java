/*
 * Drives MenuCanvas in the emulated phone. It covers opening Help, About and Disclaimer and going
 * back by key and tap, scrolling the long texts, focusing and opening the banners, and exiting
 * with and without a pass server. Entries are reached with choose, which steps from the current
 * selectedOption toward the wanted one.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import passserver.PassServer;

/** The main menu and the screens it opens. */
public class MenuTest {
	/**
	 * The URL the bottom banner asks the device to open; the top banner has none.
	 */
	static final String BANNER_URL = "http://localhost/ads/";

	static MenuCanvas openMenu(String... properties) throws Exception {
		Phone.start(properties);
		StartTest.pressAnyKey();
		return Phone.shows(MenuCanvas.class);
	}

	/** Moves the selection to an entry with up and down, and selects it. */
	private static void choose(MenuCanvas menu, int entry) throws InterruptedException {
		while (menu.selectedOption != entry) {
			Phone.key(menu.selectedOption < entry ? Constants.DOWN_KEY : Constants.UP_KEY);
		}
		Phone.key(Constants.OK_KEY);
	}

	private static int firstLine(Object screen) throws Exception {
		// Reads firstLine of the scrolling text box that a screen keeps in its field named field.
		return ((Integer) Phone.field(Phone.field(screen, "field"), "firstLine")).intValue();
	}

	@Test
	public void entriesOpenWhatTheyNameAndBackReturns() throws Exception {
		MenuCanvas menu = openMenu("IOF: No");
		Phone.paint(menu);
		// Entries 3 to 5 are Help, About and Disclaimer, whose screen numbers equal their entries.
		for (int entry = 3; entry <= 5; entry++) {
			choose(menu, entry);
			assertEquals(entry, menu.currentScreen);
			assertEquals("the back icon shows", Phone.pixel(LoadingCanvas.back, 10, 10), Phone.pixel(Phone.paint(menu), 230, 310));
			Phone.key(Constants.RIGHT_SOFT_KEY);
			assertEquals(menu.mainScreen, menu.currentScreen);
		}
		choose(menu, 3);
		// A tap in the bottom-right corner lands on the back icon.
		Phone.tap(235, 315);
		assertEquals(menu.mainScreen, menu.currentScreen);

		int menuY = ((Integer) Phone.field(menu, "menuY")).intValue();
		// The first entry, Play, lies just below menuY.
		Phone.tap(120, menuY + 2);
		Phone.paint(Phone.shows(GameCanvas.class));
		Phone.key(Constants.RIGHT_SOFT_KEY);
		Phone.shows(MenuCanvas.class);
		choose(menu, 2);
		Phone.paint(Phone.shows(TutorialCanvas.class));
	}

	@Test
	public void helpAndDisclaimerScrollWithKeysAndDrag() throws Exception {
		MenuCanvas menu = openMenu("IOF: No");
		choose(menu, 5);
		Object disclaimer = Phone.field(menu, "disclamer");
		// Thirty downs reach the end of the disclaimer; one more must not move it.
		for (int i = 0; i < 30; i++) {
			Phone.key(Constants.DOWN_KEY);
		}
		int lastLine = firstLine(disclaimer);
		assertTrue(lastLine > 0);
		Phone.paint(menu);
		Phone.key(Constants.DOWN_KEY);
		assertEquals(lastLine, firstLine(disclaimer));
		for (int i = 0; i < 30; i++) {
			Phone.key(Constants.UP_KEY);
		}
		assertEquals(0, firstLine(disclaimer));
		// A drag from y 300 to y 290 scrolls the text by one line.
		Phone.drag(120, 300);
		Phone.drag(120, 290);
		assertEquals(1, firstLine(disclaimer));

		Phone.key(Constants.RIGHT_SOFT_KEY);
		choose(menu, 3);
		Object help = Phone.field(menu, "help");
		Phone.drag(120, 200);
		Phone.drag(120, 190);
		Phone.paint(menu);
		assertEquals("the help text fits its box", 0, firstLine(help));
	}

	@Test
	public void aboutShowsTheJadValuesAndOpensThePrivacyPolicy() throws Exception {
		MenuCanvas menu = openMenu("IOF: No", "MIDlet-Version: 2.3.4", "MIDlet-Vendor: Someone");
		choose(menu, 4);
		Phone.paint(menu);
		// The name comes from the shipped JAD, and the version and vendor from the replaced lines.
		assertEquals("MelnoVio 2.3.4 Someone", ConfigValue.appName + " " + ConfigValue.version + " " + ConfigValue.vendor);
		// The left soft key and a tap in the bottom-left corner both open the privacy policy.
		Phone.key(Constants.LEFT_SOFT_KEY);
		assertTrue(Phone.asked(Constants.privacy_Policy));
		Phone.tap(5, 318);
		assertTrue(Phone.asked(Constants.privacy_Policy));
		Phone.tap(235, 315);
		assertEquals(menu.mainScreen, menu.currentScreen);
	}

	@Test
	public void upAndDownInASubScreenFocusTheBanners() throws Exception {
		MenuCanvas menu = openMenu("IOF: No");
		choose(menu, 4);
		// In About, one down key focuses the bottom banner directly.
		Phone.key(Constants.DOWN_KEY);
		assertEquals(menu.lastOption, menu.selectedOption);
		Phone.paint(menu);
		Phone.key(Constants.OK_KEY);
		assertTrue(Phone.asked(BANNER_URL));
		Phone.key(Constants.UP_KEY);
		assertEquals(menu.firstOption, menu.selectedOption);
		Phone.key(Constants.OK_KEY);
		assertFalse("the top banner has no URL", Phone.asked(BANNER_URL));
	}

	@Test
	public void exitEndsTheMidletWithOrWithoutThePass() throws Exception {
		choose(openMenu("IOF: No"), 6);
		assertTrue(Phone.ended());
		// Port 0 lets the system choose a free port. The server answers No, and Exit must still
		// end the MIDlet.
		HttpServer server = PassServer.start(0, "No");
		try {
			choose(openMenu("PassServer-URL: http://127.0.0.1:" + server.getAddress().getPort() + "/"), 6);
			assertTrue(Phone.ended());
		} finally {
			server.stop(0);
		}
	}
}
