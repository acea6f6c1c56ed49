package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import jimm.Jimm;

/**
 * A scrolling list of rows under a title: the cursor row is highlighted, the rows are drawn by
 * paintRow. Font ids are lcdui font sizes; a style is added when a font is made.
 */
public class AppScreen extends Page {
	/**
	 * The scrollbar's width in pixels, taken off the content width and drawn at its right.
	 */
	private static final int SCROLLBAR = 3;

	static Image image;
	static Font titleFont;
	static boolean centeringEnabled;

	private final String title;
	protected int cursor;
	private int top;
	private int lastCursor;
	protected int displayMode;
	/** The color of the text of plain rows; RichTextField gives it to its text as its "font". */
	protected int currentFont;
	private int textFont = Font.SIZE_MEDIUM;
	/** Background, cursor, title bar (and scrollbar), title text. */
	private int[] colors = {0xFFFFFF, 0xC8DCFF, 0x203870, 0xFFFFFF};

	public AppScreen(String title) {
		this.title = title;
	}

	/** The splash image, drawn by the loading screen. */
	public static void setImage(Image img) {
		image = img;
	}

	public static void prepare() {
		titleFont = getFont(Font.SIZE_MEDIUM, Font.STYLE_BOLD);
	}

	static Font getFont(int font, int style) {
		return Font.getFont(Font.FACE_SYSTEM, style, font);
	}

	public void activate() {
		Jimm.setScreen(this);
	}

	public String getTitle() {
		return title;
	}

	/** The number of rows; subclasses holding rows say how many. */
	public int lineCount() {
		return 0;
	}

	public int getItemCount() {
		return lineCount();
	}

	/** The text of a plain row. */
	protected String getRowText(int row) {
		return "";
	}

	public int getSelectedIndex() {
		return cursor;
	}

	/** The selected row, or -1 when there are no rows. */
	public int getCurrentIndex() {
		return getItemCount() == 0 ? -1 : cursor;
	}

	public void setSelectedIndex(int index) {
		cursor = index;
		scrollToCursor();
		invalidate();
	}

	public void invalidate() {
		Screens.repaint(this);
	}

	public int getTextFont() {
		return textFont;
	}

	public void setTextFont(int font) {
		textFont = font;
	}

	public Font getStyleFont(int style) {
		return getFont(textFont, style);
	}

	/** The mode, the text color and the four colors above; these screens draw nothing with r0..r3, c4, c5. */
	public void setFontForAll(int mode, int font, int r0, int r1, int r2, int r3, int c0, int c1, int c2, int c3, int c4, int c5) {
		displayMode = mode;
		currentFont = font;
		colors = new int[] {c0, c1, c2, c3};
	}

	public int getViewWidth() {
		return Screens.getWidth();
	}

	/** The view width less the scrollbar. */
	public int getContentWidth() {
		return getViewWidth() - SCROLLBAR;
	}

	private int getTitleHeight() {
		// prepare must have set titleFont before a titled screen is measured or painted. An
		// untitled screen has no bar.
		return title == null ? 0 : titleFont.getHeight() + 2;
	}

	public int getVisibleRowCount() {
		// Never less than one row. Example: height 200, title bar 20 and rows of 18 give 180 / 18
		// = 10 rows.
		return Math.max(1, (getHeight() - getTitleHeight()) / (getStyleFont(Font.STYLE_PLAIN).getHeight() + 2));
	}

	public int getRowHeight(int row) {
		return getStyleFont(Font.STYLE_PLAIN).getHeight() + 2;
	}

	protected boolean isSkippedRow(int row) {
		return false;
	}

	protected void rememberSelection() {
		lastCursor = cursor;
	}

	protected void onCursorMoved() {
		if (cursor != lastCursor)
			invalidate();
	}

	protected void clampCursor() {
		// With no rows the upper bound is -1, and the max makes the cursor 0.
		cursor = Math.max(0, Math.min(cursor, getItemCount() - 1));
	}

	/** Scrolls so that the cursor row is the last shown when below the view, the first when above. */
	protected void scrollToCursor() {
		// The cursor above the view becomes the first row shown.
		if (cursor < top)
			top = cursor;
		int area = getHeight() - getTitleHeight();
		// Sums row heights upward from the cursor. When they pass the area, top becomes the row
		// after the last that fit, but never beyond the cursor, so a row taller than the area
		// still shows.
		for (int i = cursor, sum = 0; i >= top; i--) {
			sum += getRowHeight(i);
			if (sum > area) {
				top = Math.min(i + 1, cursor);
				break;
			}
		}
	}

	/** Moves by direction rows; off either end it stops there when it can fail, else wraps round. */
	public void moveCursor(int direction, boolean canFail) {
		int count = getItemCount();
		// onCursorMoved compares against this value to decide whether to repaint.
		rememberSelection();
		cursor += direction;
		// Only one-row moves wrap: up from row 0 goes to the last row, down from the last goes to
		// 0.
		if (!canFail && cursor < 0)
			cursor = count - 1;
		else if (!canFail && cursor >= count)
			cursor = 0;
		// Page moves stop here. With 5 rows, cursor 1 and a page of 4 up, -3 becomes 0.
		clampCursor();
		scrollToCursor();
		onCursorMoved();
	}

	protected void keyPressed(int keyCode) {
		switch (Screens.getInstance().getGameAction(keyCode)) {
			case Canvas.UP :
				moveCursor(-1, false);
				break;
			case Canvas.DOWN :
				moveCursor(1, false);
				break;
			// Left and right move a page and stop at the ends instead of wrapping.
			case Canvas.LEFT :
				moveCursor(-getVisibleRowCount(), true);
				break;
			case Canvas.RIGHT :
				moveCursor(getVisibleRowCount(), true);
				break;
		}
	}

	protected void paintRow(Graphics g, int ri, int rowOffset, int y, int w, int h, int indent) {
		g.setColor(currentFont);
		g.setFont(getStyleFont(Font.STYLE_PLAIN));
		g.drawString(getRowText(ri), indent + 2, y + rowOffset + 1, Graphics.TOP | Graphics.LEFT);
	}

	/** Paints the cursor row: the highlight at shift, w wide, then the row. */
	protected void paintCenteredRow(Graphics g, int ri, int rowOffset, int y, int w, int h, int indent, int selected, int shift) {
		g.setColor(colors[1]);
		g.fillRect(shift, y, w, h);
		paintRow(g, ri, rowOffset, y, w, h, indent);
	}

	protected void paint(Graphics g) {
		int w = getViewWidth();
		int h = getHeight();
		int y = getTitleHeight();
		g.setColor(colors[0]);
		g.fillRect(0, 0, w, h);
		if (title != null) {
			g.setColor(colors[2]);
			g.fillRect(0, 0, w, y);
			g.setColor(colors[3]);
			g.setFont(titleFont);
			g.drawString(title, 2, 1, Graphics.TOP | Graphics.LEFT);
		}
		int count = getItemCount();
		// Stops after the last row or once y reaches the bottom, so the last row shown may be cut
		// off.
		for (int i = top; i < count && y < h; i++) {
			int rh = getRowHeight(i);
			if (i == cursor)
				paintCenteredRow(g, i, 0, y, getContentWidth(), rh, 0, cursor, 0);
			else
				paintRow(g, i, 0, y, getContentWidth(), rh, 0);
			y += rh;
		}
		// The count guard keeps the divisions off zero. Example: area 180, 30 rows, top 6, 10
		// visible gives a thumb 36 below the title and 60 high, never under 2.
		if (count > 0) {
			int area = h - getTitleHeight();
			g.setColor(colors[2]);
			g.fillRect(getContentWidth(), getTitleHeight() + area * top / count, SCROLLBAR,
				Math.max(2, area * Math.min(count, getVisibleRowCount()) / count));
		}
	}
}
