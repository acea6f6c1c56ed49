package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;

/**
 * A custom-drawn screen, painted by the one canvas of Screens while it is current.
 */
public abstract class Page {
	/**
	 * Screens copies these onto the canvas when the page becomes current, so ones added later show
	 * only at the next setCurrent.
	 */
	final Vector commands = new Vector();
	CommandListener listener;

	public int getHeight() {
		return Screens.getInstance().getHeight();
	}

	public void show() {
		Screens.setCurrent(this);
	}

	protected abstract void paint(Graphics g);

	/** Called with the key codes the canvas receives while this page is current. */
	protected void keyPressed(int keyCode) {
	}

	public void addCommand(Command c) {
		commands.addElement(c);
	}

	public void setListener(CommandListener l) {
		listener = l;
	}
}
