package unnamed;

/**
 * A run of text (or an object drawn by its handler) in a TextLine. Its attributes hold the
 * color in the low 24 bits and the font style in the top 8.
 */
public final class TextSegment {
	public String text;
	public int attributes;
	public CommandHandler handler;

	/** Sets the low 24 bits, which RichTextField fills with the color. */
	public void setFont(int font) {
		// The top 8 bits, the style, are kept: 0x02000000 with 0xFF gives 0x020000FF.
		attributes = (attributes & 0xFF000000) | (font & 0xFFFFFF);
	}
}
