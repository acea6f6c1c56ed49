package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;

/**
 * A question under a title; its commands (bit 1 of buttons: yes, bit 2: no) answer the listener
 * with command 0 for yes and 1 for no.
 */
public final class ConfirmBox extends RichTextField implements CommandListener {
	private final ResultListener target;
	private final int action;
	private final Object data;

	public ConfirmBox(String title, String text, int buttons, ResultListener listener, int action, Object data) {
		super(title);
		this.target = listener;
		this.action = action;
		this.data = data;
		addText(text, 0, Font.STYLE_PLAIN, 0);
		// buttons 3 gives both commands; 0 gives none.
		if ((buttons & 1) != 0)
			addCommand(Commands.yes);
		if ((buttons & 2) != 0)
			addCommand(Commands.no);
		setListener(this);
	}

	public void commandAction(Command c, Displayable d) {
		// Any command other than yes, including no, answers 1. Action and data go back unchanged,
		// so one listener can serve several boxes.
		target.onResult(action, c == Commands.yes ? 0 : 1, data);
	}
}
