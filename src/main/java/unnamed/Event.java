package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * What crosses the wire between the session and the chat server, as one frame of big-endian
 * words: family, subtype, flags, extra length, extra, data length, data.
 */
public class Event {
	final int family;
	final int subtype;
	final int flags;
	final byte[] extra;
	final byte[] data;

	Event(int family, int subtype, int flags, byte[] extra, byte[] data) {
		this.family = family;
		this.subtype = subtype;
		this.flags = flags;
		this.extra = extra;
		this.data = data;
	}

	/**
	 * Example: family 1, subtype 6, flags 0, no extra and 3 data bytes give 13 bytes: 00 01 00 06
	 * 00 00 00 00 00 03, then the data. extra and data must not be null; empty arrays write a zero
	 * length.
	 */
	final byte[] toBytes() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ByteUtil.writeWord(out, family, true);
		ByteUtil.writeWord(out, subtype, true);
		ByteUtil.writeWord(out, flags, true);
		ByteUtil.writeWord(out, extra.length, true);
		out.write(extra, 0, extra.length);
		ByteUtil.writeWord(out, data.length, true);
		out.write(data, 0, data.length);
		return out.toByteArray();
	}
}
