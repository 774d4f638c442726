/*
 * Drives the midlet's start-up through Phone with different pass-server settings: a PassServer
 * answering a fixed word, a hand-built server held back by a latch, a free port where nothing
 * listens, or "IOF: No". Each test checks which screen follows: the menu at once, the loading
 * screen waiting for a key, or an alert whose dismissal ends the app. The server field holds
 * whatever server a test started, and stopServer stops it after each test so its port is released.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.lcdui.Alert;

import org.junit.After;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import passserver.PassServer;

/** The start-up paths through ApplicationMidlet.startApp. */
public class StartTest {
	private HttpServer server;

	@After
	public void stopServer() {
		if (server != null) {
			server.stop(0);
		}
	}

	private String passServer(String word) throws Exception {
		// Port 0 lets the system choose a free port, so the URL is built from the port the server
		// actually bound.
		server = PassServer.start(0, word);
		return "PassServer-URL: http://127.0.0.1:" + server.getAddress().getPort() + "/pass";
	}

	/** An address on this machine where nothing listens. */
	static String noServer() throws Exception {
		// Binding to port 0 and closing again yields a port that was free a moment ago, so a
		// connection to it is expected to be refused.
		ServerSocket socket = new ServerSocket(0);
		socket.close();
		return "PassServer-URL: http://127.0.0.1:" + socket.getLocalPort() + "/pass";
	}

	/** The loading screen asks for a key once its bar has filled; the key opens the menu. */
	static void pressAnyKey() throws Exception {
		LoadingCanvas loading = Phone.shows(LoadingCanvas.class);
		// Polls at most 40 times at 50 ms, about two seconds, before the assertion fails.
		for (int i = 0; i < 40 && !loading.waitForKey; i++) {
			Thread.sleep(50);
		}
		assertTrue(loading.waitForKey);
		for (int i = 0; i < 4; i++) {
			Phone.paint(loading);
		}
		Phone.key(Constants.OK_KEY);
		Phone.shows(MenuCanvas.class);
	}

	@Test
	public void iofNoSkipsTheServerAndANarrowScreenStillTakesAKey() throws Exception {
		Phone.start("IOF: No", noServer());
		Phone.shows(LoadingCanvas.class).sizeChanged(128, 160);
		pressAnyKey();
	}

	@Test
	public void storedPassSkipsTheServer() throws Exception {
		// Clears the emulator's stored records so the first start has no stored pass; the second
		// start, pointed at a dead address, reaches the menu only through the pass stored by the
		// first.
		deleteAll(new File(System.getProperty("user.home"), ".microemulator"));
		Phone.startWithRms("file", passServer("Yes"));
		Phone.shows(MenuCanvas.class);
		Phone.startWithRms("file", noServer());
		pressAnyKey();
	}

	@Test
	public void serverYesOpensTheMenuAndStoresThePass() throws Exception {
		Phone.start(passServer("Yes"));
		Phone.shows(MenuCanvas.class);
		assertEquals("Yes", Configuration.Get("CheckADD"));
	}

	@Test
	public void loadingShowsWhileTheServerIsAsked() throws Exception {
		final CountDownLatch answer = new CountDownLatch(1);
		final AtomicBoolean answered = new AtomicBoolean();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// The handler blocks up to 10 seconds on the latch, so answered stays false until the test
		// counts down, proving Phone.start returned before any reply.
		server.createContext("/", exchange -> {
			try {
				answer.await(10, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
			}
			answered.set(true);
			// The length 3 matches the three UTF-8 bytes of "Yes".
			exchange.sendResponseHeaders(200, 3);
			exchange.getResponseBody().write("Yes".getBytes("UTF-8"));
			exchange.close();
		});
		server.start();
		Phone.start("PassServer-URL: http://127.0.0.1:" + server.getAddress().getPort() + "/pass");
		assertFalse("startApp waited for the server's answer", answered.get());
		Phone.shows(LoadingCanvas.class);
		answer.countDown();
		Phone.shows(MenuCanvas.class);
	}

	@Test
	public void serverOtherwiseWaitsForAKey() throws Exception {
		Phone.start(passServer("No"));
		pressAnyKey();
		assertEquals("", Configuration.Get("CheckADD"));
	}

	@Test
	public void unreachableServerAlertsAndEnds() throws Exception {
		Phone.start(noServer());
		Alert alert = Phone.shows(Alert.class);
		assertEquals("Data connection unavailable", alert.getString());
		// The alert alone does not end the app; only its dismiss command does.
		assertFalse(Phone.ended());
		Phone.command(Alert.DISMISS_COMMAND);
		assertTrue(Phone.ended());
	}

	/**
	 * Deletes depth-first; for a plain or missing file listFiles gives null, so the loop is
	 * skipped and only delete runs, its result ignored.
	 */
	private static void deleteAll(File file) {
		File[] children = file.listFiles();
		for (int i = 0; children != null && i < children.length; i++) {
			deleteAll(children[i]);
		}
		file.delete();
	}
}
