package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 * Config values by number, read from the bundled plain text file /config.txt (lines "N=value").
 */
public final class Resources {
	private static Hashtable values;

	/**
	 * This loads the table the static getters read; called before it, they throw
	 * NullPointerException.
	 */
	public Resources() {
		values = read("/config.txt");
	}

	/** Reads the lines "N=value" of a bundled file into a table keyed by the number. */
	static Hashtable read(String name) {
		Hashtable table = new Hashtable();
		try {
			InputStream in = Resources.class.getResourceAsStream(name);
			InputStreamReader reader = new InputStreamReader(in, "UTF-8");
			StringBuffer line = new StringBuffer();
			int c;
			do {
				c = reader.read();
				// The last line is also taken at end of input without a final newline, and
				// carriage returns are dropped.
				if (c == '\n' || c == -1) {
					String s = line.toString();
					int eq = s.indexOf('=');
					// Lines without '=' or starting with it are skipped; a key that is not a
					// number throws NumberFormatException.
					if (eq > 0)
						table.put(new Integer(Integer.parseInt(s.substring(0, eq).trim())), s.substring(eq + 1).trim());
					line.setLength(0);
				} else if (c != '\r') {
					line.append((char) c);
				}
			} while (c != -1);
			reader.close();
		} catch (IOException e) {
		}
		return table;
	}

	public static String getString(int n) {
		return (String) values.get(new Integer(n));
	}

	public static int getInt(int n) {
		// A missing number, or a value that is not a number, throws.
		return Integer.parseInt(getString(n));
	}

	/** The value split at commas. */
	public static String[] getValue(int n) {
		String s = getString(n);
		// Commas plus one: "a, b,c" gives 3 trimmed parts, and an empty value gives one empty
		// part.
		int count = 1;
		for (int i = s.indexOf(','); i >= 0; i = s.indexOf(',', i + 1))
			count++;
		String[] parts = new String[count];
		int start = 0;
		for (int i = 0; i < count; i++) {
			int end = s.indexOf(',', start);
			if (end < 0)
				end = s.length();
			parts[i] = s.substring(start, end).trim();
			start = end + 1;
		}
		return parts;
	}
}
