package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Random;

/**
 * Byte helpers of the session: words in either byte order, strings and fields, and the codes the
 * registration form stores (read back by ProfileEditor.parsePrefix).
 */
public final class ByteUtil {
	private static final Random random = new Random();

	/**
	 * The hidden strings stay hidden: nothing is decoded.
	 */
	public static byte[] splitToBytes(String list, char separator, int radix) {
		throw new UnsupportedOperationException("hidden strings are not decoded");
	}

	public static void putWord(byte[] b, int off, int value, boolean bigEndian) {
		// Only the low 16 bits are kept. 0x1234 is written 12 34 big-endian and 34 12 otherwise.
		b[bigEndian ? off : off + 1] = (byte) (value >> 8);
		b[bigEndian ? off + 1 : off] = (byte) value;
	}

	/** A big-endian word. */
	public static void putShort(byte[] b, int off, int value) {
		putWord(b, off, value, true);
	}

	public static void putByte(byte[] b, int off, int value) {
		b[off] = (byte) value;
	}

	public static int readWord(byte[] b, int off, boolean bigEndian) {
		// Reads what putWord wrote with the same order, as 0..65535, never negative.
		return ((b[bigEndian ? off : off + 1] & 0xFF) << 8) | (b[bigEndian ? off + 1 : off] & 0xFF);
	}

	public static void writeWord(ByteArrayOutputStream out, int value, boolean bigEndian) {
		byte[] b = new byte[2];
		putWord(b, 0, value, bigEndian);
		out.write(b, 0, 2);
	}

	/** A big-endian length word, then the UTF-8 bytes. */
	public static void writeString(ByteArrayOutputStream out, String s) {
		byte[] b;
		try {
			b = s.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Without UTF-8, one byte per character is written instead.
			b = stringToBytes(s);
		}
		// The length word counts bytes, not characters: "é" counts 2.
		writeWord(out, b.length, true);
		out.write(b, 0, b.length);
	}

	/** Type word, length word, then the bytes of the value. */
	public static void writeField(int type, ByteArrayOutputStream out, String value, boolean bigEndian) {
		byte[] b = stringToBytes(value);
		writeWord(out, type, bigEndian);
		writeWord(out, b.length, bigEndian);
		out.write(b, 0, b.length);
	}

	/** One byte per character (its low 8 bits), as ProfileEditor sizes its buffer by length(). */
	public static byte[] stringToBytes(String s) {
		byte[] b = new byte[s.length()];
		for (int i = 0; i < b.length; i++) {
			// The cast keeps the low 8 bits, so characters above 0xFF lose their high byte.
			b[i] = (byte) s.charAt(i);
		}
		return b;
	}

	/** A new item id for the session's lists: 1..32767. */
	public static int newId(Screen screen) {
		// nextInt(0x7FFF) gives 0..32766, so an id is never 0, which ContactInfo uses for none.
		return 1 + random.nextInt(0x7FFF);
	}

	/** Choice index 0 ("---") gives "60" (none); index i > 0 gives i - 1 in two digits. */
	public static String indexToPrefix(int index) {
		if (index == 0) return "60";
		// Index 1 gives "00", index 10 gives "09", index 11 gives "10". From 11 up, no zero is
		// added.
		return (index <= 10 ? "0" : "") + (index - 1);
	}

	/** The status choice "---|66|65" is coded like the other choices. */
	public static String indexToCode(int index) {
		return indexToPrefix(index);
	}
}
