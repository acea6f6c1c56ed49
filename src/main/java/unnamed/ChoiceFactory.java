package unnamed;

import javax.microedition.lcdui.Choice;

public final class ChoiceFactory {

	/**
	 * An exclusive choice of the pieces of "a|b|c"; a piece that is a number is that Messages
	 * string.
	 */
	public static ChoiceItem create(String label, String pieces) {
		ChoiceItem item = new ChoiceItem(label, Choice.EXCLUSIVE);
		int start = 0;
		int end;
		// A do-while, so an empty string still gives one empty piece and "a||b" gives an empty
		// middle piece.
		do {
			end = pieces.indexOf('|', start);
			if (end < 0) end = pieces.length();
			String piece = pieces.substring(start, end);
			try {
				// A piece that is not a number stays as written.
				piece = Messages.get(Integer.parseInt(piece));
			} catch (NumberFormatException e) {
			}
			item.append(piece, null);
			start = end + 1;
		} while (end < pieces.length());
		return item;
	}
}
