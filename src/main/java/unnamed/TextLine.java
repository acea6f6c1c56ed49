package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * One line of a RichTextField: its segments, its group and the character that ended it.
 * Sizes are measured with the given font id and each segment's style.
 */
public final class TextLine {
	public final Vector segments = new Vector();
	public int group;
	public char terminator;

	public TextSegment getSegment(int i) {
		return (TextSegment) segments.elementAt(i);
	}

	public void addSegment(TextSegment s) {
		segments.addElement(s);
	}

	private static Font fontOf(TextSegment s, int font) {
		// The style is the top 8 bits, so 0x01FF0000 gives style 1 and color 0xFF0000.
		return AppScreen.getFont(font, s.attributes >>> 24);
	}

	public int getWidth(int font) {
		int w = 0;
		for (int i = 0; i < segments.size(); i++) {
			TextSegment s = getSegment(i);
			// Objects count by their handler's width, and text by its own font's width.
			w += s.handler != null ? s.handler.getWidth() : fontOf(s, font).stringWidth(s.text);
		}
		return w;
	}

	/** The font's height, or the tallest object's. */
	public int getHeight(int font) {
		// A line is at least the plain font's height, even when it is empty.
		int h = AppScreen.getFont(font, Font.STYLE_PLAIN).getHeight();
		for (int i = 0; i < segments.size(); i++) {
			TextSegment s = getSegment(i);
			if (s.handler != null)
				h = Math.max(h, s.handler.getHeight());
		}
		return h;
	}

	public void draw(int x, int y, Graphics g, int font, AppScreen screen) {
		for (int i = 0; i < segments.size(); i++) {
			TextSegment s = getSegment(i);
			if (s.handler != null) {
				s.handler.paint(g, x, y);
				x += s.handler.getWidth();
			} else {
				Font f = fontOf(s, font);
				// The low 24 bits are the RGB color.
				g.setColor(s.attributes & 0xFFFFFF);
				g.setFont(f);
				g.drawString(s.text, x, y, Graphics.TOP | Graphics.LEFT);
				x += f.stringWidth(s.text);
			}
		}
	}

	public void appendTo(StringBuffer b) {
		for (int i = 0; i < segments.size(); i++)
			b.append(getSegment(i).text);
	}
}
