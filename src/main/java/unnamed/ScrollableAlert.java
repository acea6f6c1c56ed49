package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import jimm.Jimm;

/**
 * An alert's text, wrapped and scrollable, in a box at the bottom of the page it covers; back
 * returns to that page.
 */
public final class ScrollableAlert extends RichTextField implements CommandListener {
	private final Page parent;
	private final int height;

	/**
	 * The box is height high, leaving at least minAppSize pixels of the page above it; the page
	 * keeps its own selection and rows, so defShown and itemCount ask nothing more of this view.
	 */
	public ScrollableAlert(Page parent, String text, int height, int defShown, int minAppSize, int itemCount) {
		super(null);
		this.parent = parent;
		// This caps the box at the page height less minAppSize: 200 asked on a 320-pixel page
		// keeping 160 gives 160.
		this.height = Math.min(height, parent.getHeight() - minAppSize);
		addText(text, 0, Font.STYLE_PLAIN, 0);
		addCommand(Commands.back);
		setListener(this);
	}

	public int getHeight() {
		return height;
	}

	protected void paint(Graphics g) {
		// The page is painted first, so the box lies over it.
		parent.paint(g);
		int top = parent.getHeight() - height;
		// The origin moves to the box's top so the field paints from 0; the last line undoes this.
		g.translate(0, top);
		g.setClip(0, 0, getViewWidth(), height);
		super.paint(g);
		g.setColor(0);
		g.drawRect(0, 0, getViewWidth() - 1, height - 1);
		g.translate(0, -top);
	}

	public void commandAction(Command c, Displayable d) {
		// Any command, not only back, returns to the page.
		Jimm.setScreen(parent);
	}
}
