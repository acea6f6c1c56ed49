package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import jimm.Jimm;

/**
 * Brings the form just shown to its first item.
 */
public final class FormHelper {
	public static void update() {
		// The cast assumes the current displayable is a Form; any other screen throws
		// ClassCastException.
		Form form = (Form) Jimm.getCurrentDisplayable();
		if (form.size() > 0)
			Display.getDisplay(Jimm.instance).setCurrentItem(form.get(0));
	}
}
