package MelnoVio;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the real MIDlet in MicroEmulator's headless 240x320 phone, as NOTES.md describes.
 */
class Phone {
	private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	static {
		final PrintStream console = System.out;
		// Copies all console output into printed, because the emulator reports URL requests only
		// by printing them; asked reads them from there.
		System.setOut(new PrintStream(new OutputStream() {
			public void write(int b) {
				console.write(b);
				// Synchronized because the MIDlet's threads print while the tests read and reset.
				synchronized (printed) {
					printed.write(b);
				}
			}
		}, true));
	}

	/** Starts the MIDlet on the shipped JAD with the given "Key: value" lines put in its place. */
	static ApplicationMidlet start(String... properties) throws Exception {
		return startWithRms("memory", properties);
	}

	/** rms is "memory", empty at each start, or "file", kept on disk under the tests' user.home. */
	static ApplicationMidlet startWithRms(String rms, String... properties) throws Exception {
		String jad = new String(Files.readAllBytes(Paths.get("src/main/jad/MelnoVio.jad")), "UTF-8");
		for (String property : properties) {
			// The key keeps its colon, so "IOF: No" matches only lines starting with "IOF:". A key
			// missing from the JAD is not added.
			String key = property.substring(0, property.indexOf(':') + 1);
			// (?m) makes ^ and $ match at each line.
			jad = jad.replaceAll("(?m)^" + key + ".*$", property);
		}
		Path file = Files.createTempFile("MelnoVio", ".jad");
		Files.write(file, jad.getBytes("UTF-8"));
		synchronized (printed) {
			// Cleared so that asked sees only this run's requests.
			printed.reset();
		}
		// The "large" device is the 240x320 phone that the tests' coordinates rely on.
		Headless.main(new String[] { "--rms", rms, "--appclassloader", "system", "--device",
				"org/microemu/device/large/device.xml", "MelnoVio.ApplicationMidlet", "--propertiesjad", file.toString() });
		return ApplicationMidlet.midlet;
	}

	static Displayable current() {
		return ApplicationMidlet.display.getCurrent();
	}

	/** Waits up to two seconds for a screen of the given class to show, and returns it. */
	static <T> T shows(Class<T> screen) throws InterruptedException {
		// 40 tries of 50 ms make two seconds. If nothing shows, cast returns null; if another
		// screen shows, it throws ClassCastException.
		for (int i = 0; i < 40 && !screen.isInstance(current()); i++) {
			Thread.sleep(50);
		}
		return screen.cast(current());
	}

	/** Waits up to two seconds for the given screen to show. */
	static void shows(Displayable screen) throws InterruptedException {
		for (int i = 0; i < 40 && current() != screen; i++) {
			Thread.sleep(50);
		}
		if (current() != screen) {
			throw new AssertionError(screen + " is not shown but " + current());
		}
	}

	/** Presses a key of the phone. */
	static void key(int keyCode) throws InterruptedException {
		display().keyPressed(keyCode);
		display().keyReleased(keyCode);
		settle();
	}

	/** Taps the screen at (x, y). */
	static void tap(int x, int y) throws InterruptedException {
		display().pointerPressed(x, y);
		display().pointerReleased(x, y);
		settle();
	}

	/** Drags the pointer to (x, y). */
	static void drag(int x, int y) throws InterruptedException {
		display().pointerDragged(x, y);
		settle();
	}

	/** Waits until the events sent so far have been handled. */
	static void settle() throws InterruptedException {
		CountDownLatch handled = new CountDownLatch(1);
		// Gives up after two seconds without failing.
		ApplicationMidlet.display.callSerially(handled::countDown);
		handled.await(2, TimeUnit.SECONDS);
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess(ApplicationMidlet.midlet).getDisplayAccess();
	}

	/** Reads a field the screens keep to themselves. */
	static Object field(Object owner, String name) throws Exception {
		java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
		// setAccessible lets private fields be read. getDeclaredField finds only fields declared
		// by the owner's own class.
		field.setAccessible(true);
		return field.get(owner);
	}

	/** Paints the canvas onto a phone-sized image and returns it; a missing image or bad index throws. */
	static Image paint(Canvas canvas) {
		Image image = Image.createImage(240, 320);
		// Calls paint directly on an off-screen image, so it runs on the test's thread and any
		// exception reaches the test.
		if (canvas instanceof MenuCanvas) {
			((MenuCanvas) canvas).paint(image.getGraphics());
		} else if (canvas instanceof TutorialCanvas) {
			((TutorialCanvas) canvas).paint(image.getGraphics());
		} else if (canvas instanceof GameCanvas) {
			((GameCanvas) canvas).paint(image.getGraphics());
		} else {
			((LoadingCanvas) canvas).paint(image.getGraphics());
		}
		return image;
	}

	/** The colour of one pixel of the image. */
	static int pixel(Image image, int x, int y) {
		int[] rgb = new int[1];
		// The colour comes back as ARGB.
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0];
	}

	/** Runs a command of the current screen, as its soft key would. */
	static void command(Command command) throws InterruptedException {
		display().commandAction(command, current());
		settle();
	}

	/** Whether the MIDlet has ended. */
	static boolean ended() {
		// Ended means the emulator holds no context for the MIDlet.
		return MIDletBridge.getMIDletContext(ApplicationMidlet.midlet) == null;
	}

	/** Waits up to two seconds for the device to be asked to open url; forgets what was asked once seen. */
	static boolean asked(String url) throws InterruptedException {
		String line = "MIDlet requests that the device handle the following URL: " + url;
		for (int i = 0; i < 40; i++) {
			synchronized (printed) {
				if (printed.toString().contains(line)) {
					// Clears everything printed so far, so a second call waits for a new request
					// even for the same URL.
					printed.reset();
					return true;
				}
			}
			Thread.sleep(50);
		}
		return false;
	}
}
