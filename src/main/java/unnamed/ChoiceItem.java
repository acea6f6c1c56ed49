/*
 * A ChoiceGroup of the given label and type, which ChoiceFactory fills.
 */
package unnamed;

import javax.microedition.lcdui.ChoiceGroup;

public class ChoiceItem extends ChoiceGroup {

	public ChoiceItem(String label, int type) {
		super(label, type);
	}
}
