/*
 * Walks the user through two text boxes, the message and then the number. On Send it asks the
 * device to open an sms: URL whose body is the percent-encoded message, then returns to the
 * tutorial. SMSSendInit must run before Back is used in the number box, as it stores the display
 * that Back uses.
 */
package MelnoVio;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * Shares a message by SMS: the message to edit, then the number to send it to. The device sends
 * it, asked through an sms: URL.
 */
public class SMSSend implements CommandListener {
	private ApplicationMidlet midlet;
	private Display display;
	public TextBox enterPageCanvas;
	public TextBox numberBoxCanvas;
	private Command nextCommand = new Command("Next", Command.OK, 1);
	private Command sendCommand = new Command("Send", Command.OK, 1);
	private Command backCommand = new Command("Back", Command.BACK, 1);

	public SMSSend(ApplicationMidlet midlet) {
		this.midlet = midlet;
		enterPageCanvas = new TextBox("Message", "", 500, TextField.ANY);
		enterPageCanvas.addCommand(nextCommand);
		enterPageCanvas.addCommand(backCommand);
		enterPageCanvas.setCommandListener(this);
		// NUMERIC, as MicroEmulator's phones type no digits into a PHONENUMBER box.
		numberBoxCanvas = new TextBox("Number", "", 20, TextField.NUMERIC);
		numberBoxCanvas.addCommand(sendCommand);
		numberBoxCanvas.addCommand(backCommand);
		numberBoxCanvas.setCommandListener(this);
	}

	public void SMSSendInit(Display display, String message) {
		this.display = display;
		enterPageCanvas.setString(message);
	}

	/**
	 * Next and Send are told apart by command. Back is shared, so the source box decides: from the
	 * number box it returns to the message, and from the message box to the tutorial.
	 */
	public void commandAction(Command command, Displayable displayable) {
		if (command == nextCommand) {
			midlet.ShowNumberbox();
		} else if (command == sendCommand) {
			midlet.iOpenUrl("sms:" + numberBoxCanvas.getString() + "?body=" + encode(enterPageCanvas.getString()));
			midlet.showTutorial();
		} else if (displayable == numberBoxCanvas) {
			display.setCurrent(enterPageCanvas);
		} else {
			midlet.showTutorial();
		}
	}

	/** Percent-encodes the message's UTF-8 bytes, all but letters, digits and "-._~". */
	private static String encode(String text) {
		StringBuffer encoded = new StringBuffer();
		byte[] bytes;
		try {
			bytes = text.getBytes("UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			bytes = text.getBytes();
		}
		for (int i = 0; i < bytes.length; i++) {
			// Masking turns the signed byte into 0 to 255, so bytes of non-ASCII characters index
			// the hex table instead of going negative.
			int b = bytes[i] & 0xff;
			if ((b >= 'a' && b <= 'z') || (b >= 'A' && b <= 'Z') || (b >= '0' && b <= '9') || "-._~".indexOf(b) >= 0) {
				encoded.append((char) b);
			} else {
				// Each other byte becomes % and two upper-case hex digits, so a space gives %20
				// and é, UTF-8 bytes C3 A9, gives %C3%A9.
				encoded.append('%').append("0123456789ABCDEF".charAt(b >> 4)).append("0123456789ABCDEF".charAt(b & 15));
			}
		}
		return encoded.toString();
	}
}
