package unnamed;

/**
 * The text, color and style of a line's first segment, as RichTextField.applyLineStyle reads them.
 */
public final class SpanStyle {
	public String text;
	public int color;
	public int style;

	/**
	 * This leaves the fields as a new SpanStyle has them.
	 */
	public void reset() {
		text = null;
		color = 0;
		style = 0;
	}
}
