package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

import jimm.Jimm;

/**
 * Owns the one Canvas that paints the current Page, carries its commands and forwards its keys.
 */
public final class Screens {
	private static View view;
	private static Page current;

	private static final class View extends Canvas implements CommandListener {
		View() {
			setCommandListener(this);
		}

		protected void paint(Graphics g) {
			if (current != null)
				current.paint(g);
		}

		protected void keyPressed(int keyCode) {
			// current must be set before keys arrive; a repeated key counts as another press.
			current.keyPressed(keyCode);
		}

		protected void keyRepeated(int keyCode) {
			current.keyPressed(keyCode);
		}

		public void commandAction(Command c, Displayable d) {
			if (current.listener != null)
				current.listener.commandAction(c, d);
		}
	}

	public static Canvas getInstance() {
		// This is one canvas for all pages, created on first use.
		if (view == null)
			view = new View();
		return view;
	}

	/** Makes the page current: its commands go on the canvas, which is shown and repainted. */
	public static void setCurrent(Page page) {
		Canvas canvas = getInstance();
		// The old page's commands come off first, so only the new page's show.
		if (current != null)
			for (int i = 0; i < current.commands.size(); i++)
				canvas.removeCommand((Command) current.commands.elementAt(i));
		current = page;
		for (int i = 0; i < page.commands.size(); i++)
			canvas.addCommand((Command) page.commands.elementAt(i));
		// The canvas is shown even if it is already current, then repainted for the new page.
		Jimm.getDisplay().setCurrent(canvas);
		canvas.repaint();
	}

	static void repaint(Page page) {
		// Pages that are not current paint when they next become current.
		if (page == current)
			getInstance().repaint();
	}

	public static int getWidth() {
		return getInstance().getWidth();
	}

	/** Hands the command to the current page's listener, as the canvas does. */
	static void fire(Command c) {
		((View) getInstance()).commandAction(c, view);
	}
}
