package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * A request of family 21: its extra holds the reference word and the login before the extra given.
 */
public class Request extends Event {

	public Request(int reference, String login, byte[] extra, byte[] data) {
		super(21, 0, 0, head(reference, login, extra), data);
	}

	private static byte[] head(int reference, String login, byte[] extra) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The order is the reference word, then the login, then extra, and readers must take them
		// in that order.
		ByteUtil.writeWord(out, reference, true);
		ByteUtil.writeString(out, login);
		// extra must not be null, while an empty array adds nothing.
		out.write(extra, 0, extra.length);
		return out.toByteArray();
	}
}
