package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;

import jimm.Jimm;

/**
 * The shared lcdui Commands, labelled from Messages, and the icon image they share.
 */
public final class Commands {
	public static Command back, yes, no, visible, invisible, ignore, password, register, exit;
	static Image image;

	/**
	 * Fills the static commands, so it must run, after Messages, before load or dispatch. Until
	 * then they are null.
	 */
	public Commands() {
		back = new Command(Messages.get(480), Command.BACK, 1);
		yes = new Command(Messages.get(481), Command.OK, 1);
		no = new Command(Messages.get(482), Command.CANCEL, 1);
		visible = new Command(Messages.get(483), Command.ITEM, 1);
		invisible = new Command(Messages.get(484), Command.ITEM, 2);
		ignore = new Command(Messages.get(485), Command.ITEM, 3);
		password = new Command(Messages.get(395), Command.ITEM, 4);
		register = new Command(Messages.get(392), Command.ITEM, 5);
		exit = new Command(Messages.get(4), Command.EXIT, 6);
	}

	/** The strip of square icons that Codec cuts its handlers from. */
	public static void setImage(Image img) {
		image = img;
	}

	/** Puts the main screen's commands on the DataStore, which handles them. */
	public static void load() {
		DataStore store = Jimm.getDataStore();
		// back, yes and no are left out; other screens use them.
		Command[] all = {visible, invisible, ignore, password, register, exit};
		for (int i = 0; i < all.length; i++)
			store.addCommand(all[i]);
		// The store listens to its own commands, and its commandAction tells them apart.
		store.setListener(store);
	}

	/** A stored progress value as a percentage, held within 0..100. */
	public static int getProgress(long value) {
		// Example: -5 gives 0 and 250 gives 100. The cast follows the clamp, so it cannot
		// overflow.
		return (int) Math.max(0, Math.min(100, value));
	}

	/** Answers the current screen with back. */
	public static void dispatch() {
		Screens.fire(back);
	}
}
