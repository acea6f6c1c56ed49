/*
 * Rich text screen that keeps its content as a Vector of TextLine rows, each holding TextSegments
 * (plain text or a CommandHandler object) and a group number. The append methods build rows
 * through appendSegment and newLine; a closed row is usually followed by an empty open row that
 * lineCount hides. Row height and painting use the line model only when displayMode is 0,
 * otherwise they defer to AppScreen. Cursor movement jumps by group, and anchors map a caller's id
 * to the row holding an object so replaceObjectById can swap that object later.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class RichTextField extends AppScreen{
	/**
	 * Rows in display order; the last element may be an empty open row left by a line break.
	 */
	private Vector lines = new Vector();
	/**
	 * Whether up and down movement wraps past the ends; the two-argument constructor keeps it true
	 * and ignores its flag, while the one-argument constructor turns it off.
	 */
	private boolean circular = true;
	private boolean centered;

	/**
	 * Maps a Long anchor id to the Integer index of the row holding an object; getAnchors creates
	 * it on first use.
	 */
	private Hashtable anchors;

	static {
		CalraRel.classLoaded("ce");
	}
	
	public static void staticClinitSuperClone(){
		calrarel.CalraRel.classLoaded("ce");
	}
	public static void staticSuperCleaningRoutine(){
	}
	public RichTextField(String name, byte flag) {
		super(name);
	}
	public RichTextField(String name) {
		super(name);
		circular = false;
	}
	/**
	 * Hides a trailing empty row, so appendText("a") leaves two rows but a count of 1.
	 */
	public final int lineCount() {
		if (lines.isEmpty())
			return 0;
		else{
			int count = lines.size();
			if (((TextLine) lines.lastElement()).segments.size() == 0)
				return count - 1;
			else
				return count;
		}
	}
	public final TextLine getLine(int index) {
		return (TextLine) lines.elementAt(index);
	}
	/**
	 * False when the selected row has group -1 or lies past the last row; true only when item
	 * shares the selected row's group.
	 */
	protected final boolean isInCurrentGroup(int item) {
		int selected = getSelectedIndex();
		int group = -1;
		if (selected < lines.size()) group = getLine(selected).group;
		if (group == -1) return false;
		if (getLine(item).group == group) return true;
		return false;
	}
	/**
	 * Reads the first segment only: its low 24 bits give color and the top 8 bits style, so
	 * attributes 0x02FF0000 yield color 0xFF0000 and style 2.
	 */
	protected final void applyLineStyle(int line, SpanStyle span) {
		TextLine tl = getLine(line);
		span.reset();
		if (tl.segments.size() == 0) return;
		TextSegment ts = tl.getSegment(0);
		span.text = ts.text;
		span.color=(ts.attributes & 0xFFFFFF);
		span.style = ts.attributes >>> 24;
	}
	public final void clearAll() {
		lines.removeAllElements();
		if (anchors != null)
			anchors.clear();
		setSelectedIndex(0);
		invalidate();
	}
	/**
	 * The second argument goes to setFont, and the low 8 bits of the third replace the segment's
	 * top attribute byte. The target row's group is overwritten on every call, so the last
	 * segment's group wins.
	 */
	private void appendSegment(String text, int font, int attributes, int group, boolean newLine, char terminator) {
		TextSegment segment = new TextSegment();
		segment.text = text;
		
		segment.setFont(font);
		
		segment.attributes = (segment.attributes & 16777215) | ((attributes << 24) & (~16777215)); 

		if (lines.isEmpty())
			lines.addElement(new TextLine());

		TextLine line = (TextLine) lines.lastElement();
		line.addSegment(segment);
		line.group = group;
		// close the current line and open an empty one in the same group
		if (newLine) {
			line.terminator = terminator;
			TextLine next = new TextLine();
			next.group = group;
			lines.addElement(next);
		}
	}
	/**
	 * Uses group -1 and closes the row, so each call produces its own row.
	 */
	public final void appendText(String text) {
		appendSegment(text, this.currentFont, 0, -1, true, '\0');
		invalidate();
	}
	/**
	 * Rows past the end get height 1; real rows get their text height plus 2 pixels of padding.
	 */
	public final int getRowHeight(int row) {
		if (this.displayMode != 0) {
			return super.getRowHeight(row);
		}
		if (row >= lines.size()) return 1;

		return getLine(row).getHeight(getTextFont()) + 2;
	}

	private int measureLine(int id){
		if (id >= lines.size()) return 1;
		return getLine(id).getWidth(getTextFont()) + 2;		
	}
	protected final int horizontalOffset(int requested) {
		if (centered&&AppScreen.centeringEnabled) {
			return (getViewWidth() - AppScreen.titleFont.stringWidth(getTitle())) / 2;
		}
		return requested;
	}
	/**
	 * When centering applies, x is shifted by half the space the row's text leaves unused.
	 */
	protected final void paintRow(Graphics g, int ri, int rowOffset, int y, int w, int h, int indent) {
		if (this.displayMode != 0) {
			super.paintRow(g, ri, rowOffset, y, w, h, indent);
			return;
		}
		int x;
		if (centered&&AppScreen.centeringEnabled){
			x = 1 + (getViewWidth() - measureLine(ri)) / 2;
		}
		else
			x = 1;
		getLine(ri).draw(x, y, g, getTextFont(), this);
	}
	protected final void paintCenteredRow(Graphics g, int ri, int rowOffset, int y, int w, int h, int indent, int selected, int shift) {
		if (centered&&AppScreen.centeringEnabled){
			// Limits the highlight to the selected row's text width plus 2 and shifts it so it
			// stays centered.
			w = Math.min(w, measureLine(getSelectedIndex()) + 2);
			super.paintCenteredRow(g, ri, rowOffset, y, w, h, indent, selected, shift + (getViewWidth() - w) / 2);	
		}else{
			super.paintCenteredRow(g, ri, rowOffset, y, w, h, indent, selected, shift);		
		}
	}
	/**
	 * Directions 1 and -1 move at most half the visible rows, counting only rows that are not
	 * skipped until a group change, after which every row counts. Movement stops before a second
	 * group change, or at a non-skipped row of a new group once a step has been taken. The result
	 * is then wrapped or clamped; any other direction goes to AppScreen.
	 */
	public final void moveCursor(int direction, boolean canFail) {
		int rows = getVisibleRowCount();
		switch (direction) {
			case 1 :
			case -1 :
				int group = currentGroup();
				int count = lineCount();
				int steps = 0;
				int groupChanges = 0;
				rememberSelection();
				while (steps < rows / 2) {
					cursor += direction;
					// Past either end the cursor steps back only if a group was entered; otherwise
					// it is left outside the range for the wrap or clamp below.
					if (cursor < 0 || cursor >= count) {
						if (groupChanges != 0)
							cursor -= direction;// step back into the last group that was entered
						break;
					}
					TextLine line = getLine(cursor);
					if (group != line.group) {
						group = line.group;
						groupChanges++;
						if (groupChanges == 2 || (!isSkippedRow(cursor) && steps > 0)) {
							cursor -= direction;
							break;
						}
					}
					if (!isSkippedRow(cursor) || groupChanges != 0) {
						steps++;
					}
				}
				if (circular == false) {
					clampCursor();
				} else {
					// Wrapping sends -1 to the last counted row and count to row 0.
					if (cursor < 0) cursor = count - 1;
					else if (cursor > count - 1) cursor = 0;
				}
				scrollToCursor();
				onCursorMoved();
				break;
			default :
				super.moveCursor(direction, canFail);
		}
	}
	/**
	 * Joins every row with its terminator; rows are skipped only when includeKeys is false and
	 * group is not -1. Returns null for empty text or when from exceeds the length; from equal to
	 * the length gives an empty string.
	 */
	public final String getTextFrom(int from, boolean includeKeys, int group) {
		
		StringBuffer buffer = new StringBuffer();
		int len = lines.size();
		for (int index = 0; index < len; index++) {
			TextLine line = getLine(index);
			if (includeKeys == false && group != -1 && line.group != group)
				continue;
			line.appendTo(buffer);
			if(line.terminator !=0){
				if(line.terminator=='\n') buffer.append("\n");
				else buffer.append(line.terminator);
			}
		}
		if (buffer.length() == 0)
			return null;
		String all = buffer.toString();
		len = all.length();
		if (from > len)
			return null;
		return all.substring(from, len);
	}
	
	/**
	 * Selects the first row of the group; nothing changes for -1 or a group with no rows.
	 */
	public final void focusGroup( int group) {
		if (group == -1)
			return;
		int index = 0;
		int len = lines.size();
		for (index = 0; index < len; index++) {
			TextLine line = getLine(index);
			if (line.group == group) {
				setSelectedIndex(index);
				break;
			}
		}
	}
	public final String getTextFromCurrent(int from, boolean includeKeys) {
		return getTextFrom(from, includeKeys, currentGroup());
	}
	/**
	 * Returns -1 when the selection lies outside the rows.
	 */
	public final int currentGroup() {
		int selected = getSelectedIndex();
		return (selected < 0 || selected >= lines.size()) ? -1 : getLine(selected).group; 
	}
	/**
	 * Resets the font on every segment before the base class applies the layout arguments.
	 */
	public final void setFontForAll(int mode, int font, int r0, int r1, int r2, int r3, int c0, int c1, int c2, int c3, int c4, int c5) {
		for (Enumeration items = lines.elements(); items.hasMoreElements();) {
			TextLine line = (TextLine) items.nextElement();
			for (int index = line.segments.size() - 1; index >= 0; index--) {
				line.getSegment(index).setFont(font);
			}
		}
		super.setFontForAll(mode, font, r0, r1, r2, r3, c0, c1, c2, c3, c4, c5);
	}
	/**
	 * Ends the current last row with '\n' even when it is empty, then opens a fresh row; returns
	 * this for chaining.
	 */
	public final RichTextField newLine(int group) {
		if (lines.size() != 0)
			((TextLine) lines.lastElement()).terminator = '\n';
		TextLine line = new TextLine();
		line.group = group;
		lines.addElement(line);
		return this;
	}

	/**
	 * Swaps the handler only when the anchored row's first segment already holds one, since
	 * appendObject always puts an object at segment 0. The anchor is removed whenever removeAnchor
	 * is set, even if nothing was swapped.
	 */
	public final void replaceObjectById(long id, CommandHandler object, boolean removeAnchor) {
		Long key = new Long(id);
		if (getAnchors().containsKey(key)) {
			int lineNumber = ((Integer) getAnchors().get(key)).intValue();
			if (lineNumber >= 0 && lineNumber < lines.size()) {
				TextLine line = (TextLine) lines.elementAt(lineNumber);
				if (line.segments.size() > 0) {
					TextSegment segment = (TextSegment) line.segments.elementAt(0);
					if (segment.handler != null) {
						segment.handler = object;
						invalidate();
					}
				}
			}
			if (removeAnchor)
				getAnchors().remove(key);
		}
	}
	
	/**
	 * The old last row's group is overwritten before any break. A non-empty row is closed first so
	 * the object is segment 0 of its own row; an anchor of 0 records nothing.
	 */
	public final void appendObject(CommandHandler object, int group, long anchor) {
		if (lines.isEmpty())
			lines.addElement(new TextLine());
		TextLine line = (TextLine) lines.lastElement();
		line.group = group;
		if (line.segments.size() > 0) {
			newLine(group);
			line = (TextLine) lines.lastElement();
		}
		TextSegment section = new TextSegment();
		section.handler = object;
		section.text = new String();
		line.addSegment(section);
		if (anchor != 0L) {
			int last = lines.size() - 1;
			getAnchors().put(new Long(anchor), new Integer(last));
		}
	}
	private Hashtable getAnchors() {
		if (this.anchors == null)
			this.anchors = new Hashtable();
		return anchors;
	}
	/**
	 * Opens a new row when the current row width plus the handler's width would exceed the content
	 * width minus 2; no invalidate here.
	 */
	public final RichTextField appendRun(CommandHandler handler, String text, int group) {
		if (lines.isEmpty())
			lines.addElement(new TextLine());

		TextLine line = (TextLine) lines.lastElement();
		line.group = group;

		int w1 = line.getWidth(this.getTextFont());
		int w2 = handler.getWidth();
		if (w1 + w2 > getContentWidth() - 2) {
			newLine(group);
			line = (TextLine) lines.lastElement();
		}

		TextSegment part = new TextSegment();
		part.handler = handler;
		part.text = text;
		line.addSegment(part);

		return this;
	}

	/**
	 * Wraps text to width w, first turning "\r\n" and lone '\r' into '\n'. remaining starts at w
	 * minus the width of the open last row, breakPos marks just after the last space, and runWidth
	 * holds the width since that space. With w 30, 6-pixel characters and "ab cdef", 'e' drives
	 * remaining to -6, so "ab " becomes a row, remaining becomes 30 - 18 = 12 after 'f', and
	 * "cdef" stays on an open row.
	 */
	public final void appendWrapped(String text,int color ,int style, int group, int w) {
		int breakPos, index, start, runWidth, remaining;
		if (text.indexOf('\r') >= 0)
			text = StringUtil.replace(text, "\r\n", "\n").replace('\r', '\n');
		Font font = getStyleFont(style);
		start = 0;
		remaining = w;
		if (!lines.isEmpty())
			remaining -= ((TextLine) lines.lastElement()).getWidth(getTextFont());
		runWidth = 0;
		breakPos = 0;
		
		int len = text.length();
		for (index = 0; index < len; index++) {
			char c = text.charAt(index);
			if ('\n' == c) {
				appendSegment(text.substring(start, index), color, style, group, true, '\n');
				start = index+1;
				breakPos = start;
				remaining = w;
				runWidth = 0;
			} else {
				int charWidth = font.charWidth(c);
				runWidth += charWidth;
				remaining -= charWidth;
				if (' ' == c) {
					breakPos = index + 1;
					runWidth = 0;
				} else if (remaining < 0) {
					if (breakPos > start) {
						// wrap after the last space
						appendSegment(text.substring(start, breakPos), color, style, group, true, '\0');
						start = breakPos;
						remaining = w - runWidth;
						runWidth = 0;
					} else {
						// no space on this line: wrap before the current character
						appendSegment(text.substring(start, index), color, style, group, true, '\0');
						
						start = index;
						// The current character opens the new row, so its width is already spent.
						remaining = w - charWidth;
						
						breakPos = index;
						runWidth = 0;
					}
				}
			}
		}
		// The tail leaves the row open, so the next append continues on it.
		String rest = text.substring(start);
		if (rest.length() > 0)
			appendSegment(rest, color, style, group, false, ' ');
	}

	/**
	 * Wraps to the content width minus 2 and repaints.
	 */
	public final RichTextField addText(String text, int color, int style, int group) {
		if (centered&&AppScreen.centeringEnabled){
			Font font = getStyleFont(style);
			centered = (font.stringWidth(text) < (getContentWidth() - 2));
		}
		appendWrapped(text, color, style, group, getContentWidth() - 2);
		invalidate();
		return this;
	}
	
	
	/**
	* Draw text on canvas g, wrapped to the given width and centered vertically in the given box
	* @param g - Graphics object
	* @param text - specified text
	* @param x, y: coordinate
	* @param w, h: box size
	*/
	public static void drawCenteredText(Graphics g, String text, int x, int y, int w, int h) {
		//create temp text item
		RichTextField temp = new RichTextField(null, (byte) 0);
		// Font 8 is used for both layout and drawing, so the measured heights match what is drawn.
		temp.setTextFont(8);
		temp.appendWrapped(text, 0, Font.STYLE_PLAIN, -1, w);
		int heightText = 0;
		//get height of temp text item
		int n = temp.lineCount();
		for (int i = 0; i < n; i++) {
			heightText += temp.getLine(i).getHeight(8);
		}

		//vertical top positon of text item
		int yText = y + (h - heightText) / 2;
		// With h 40 and rows totalling 60 pixels, drawing starts at y - 10, so overflow spills
		// equally above and below the box.
		for (int i = 0; i < n; i++) {
			temp.getLine(i).draw(x, yText, g, 8, temp);
			yText += temp.getLine(i).getHeight(8);
		}
	}
	
	

}
