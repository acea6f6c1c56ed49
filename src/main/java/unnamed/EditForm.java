/*
 * Builds an lcdui Form with the ok and back commands and shows it on activate; items and the
 * command listener go to that form.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;

import jimm.Jimm;

/**
 * An AppScreen whose items are shown in an lcdui Form.
 */
public class EditForm extends AppScreen {
	private Form form;

	public EditForm(String title, Command ok, Command back) {
		super(title);
		form = new Form(title);
		form.addCommand(ok);
		form.addCommand(back);
	}

	public void addItem(Item item) {
		form.append(item);
	}

	public void setListener(CommandListener listener) {
		// The listener is given to the super call too, not only to the Form.
		super.setListener(listener);
		form.setCommandListener(listener);
	}

	public void activate() {
		Jimm.setScreen(form);
	}

	public Form getForm() {
		return form;
	}
}
