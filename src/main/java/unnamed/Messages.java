package unnamed;

import java.util.Hashtable;

/**
 * UI strings by number, read from the bundled plain text file /messages.txt (lines "N=text").
 */
public final class Messages {
	private static Hashtable texts;

	public static String get(int n) {
		// The file is read on first use, and an unknown number gives null.
		if (texts == null)
			texts = Resources.read("/messages.txt");
		return (String) texts.get(new Integer(n));
	}
}
