package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The start-up and status screen: the splash, a text, a handler's icon and a bar filled to the
 * percentage reached.
 */
public final class LoadingScreen extends Page {
	/** True until loading is done and the main screen takes over. */
	public boolean active = true;
	private final String text;
	private int percent;
	private CommandHandler handler;

	public LoadingScreen() {
		this(null);
	}

	public LoadingScreen(String text) {
		this.text = text;
	}

	/** Sets the percentage and paints it at once, while start-up goes on. */
	public void setPercent(int percent) {
		this.percent = percent;
		refresh();
		// serviceRepaints makes the paint happen before start-up goes on, not later.
		Screens.getInstance().serviceRepaints();
	}

	/**
	 * Unlike setPercent, this only stores the value, which shows at the next repaint.
	 */
	public void setProgress(int percent) {
		this.percent = percent;
	}

	public void setHandler(CommandHandler handler) {
		this.handler = handler;
	}

	public void refresh() {
		Screens.repaint(this);
	}

	protected void paint(Graphics g) {
		int w = Screens.getWidth();
		int h = getHeight();
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, w, h);
		if (AppScreen.image != null)
			g.drawImage(AppScreen.image, w / 2, h / 2, Graphics.HCENTER | Graphics.VCENTER);
		g.setColor(0);
		if (text != null) {
			g.setFont(Font.getDefaultFont());
			g.drawString(text, w / 2, h - 12, Graphics.HCENTER | Graphics.BOTTOM);
		}
		if (handler != null)
			handler.paint(g, 2, h - 12 - handler.getHeight());
		g.drawRect(2, h - 10, w - 5, 7);
		// With w 240, the fill is 236 pixels wide at 100% and 118 at 50%.
		g.fillRect(2, h - 10, (w - 4) * percent / 100, 8);
	}
}
