package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;

import jimm.Jimm;

/**
 * A send the session could not make; critical when the connection is gone (server down).
 */
public class SendException extends RuntimeException {
	public boolean critical;

	public SendException(String message, boolean critical) {
		super(message);
		this.critical = critical;
	}

	/** Shows the error over the current screen; the screens themselves stay as they are. */
	public static void handle(SendException e) {
		if (Jimm.instance == null) {
			// Without a running MIDlet, the message goes to standard output.
			System.out.println("send failed: " + e.getMessage());
			return;
		}
		// The alert has no title, and critical does not change what is shown.
		Jimm.setScreen(new Alert("", e.getMessage(), null, AlertType.ERROR));
	}
}
