package unnamed;

public final class StringUtil {

	/** A typed field value as stored: null becomes "", the rest is trimmed. */
	public static String trimOrEmpty(String s) {
		return s == null ? "" : s.trim();
	}

	public static String replace(String s, String from, String to) {
		StringBuffer b = new StringBuffer();
		int start = 0;
		int i;
		// from must not be empty, since an empty match would never advance start.
		while ((i = s.indexOf(from, start)) >= 0) {
			b.append(s.substring(start, i)).append(to);
			start = i + from.length();
		}
		return b.append(s.substring(start)).toString();
	}
}
