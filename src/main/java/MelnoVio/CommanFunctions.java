/*
 * Shows an error alert with no timeout and ends the MIDlet through destroyApp(true) on whichever
 * command the alert fires.
 */
package MelnoVio;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

public class CommanFunctions implements CommandListener {

	/** Shows the message until it is dismissed, then ends the MIDlet. */
	public void showAlertExit(String message) {
		Alert alert = new Alert("", message, null, AlertType.ERROR);
		alert.setTimeout(Alert.FOREVER);
		// With a listener set, dismissing calls commandAction instead of returning to the earlier
		// screen.
		alert.setCommandListener(this);
		ApplicationMidlet.display.setCurrent(alert);
	}

	public void commandAction(Command command, Displayable displayable) {
		ApplicationMidlet.midlet.destroyApp(true);
	}
}
