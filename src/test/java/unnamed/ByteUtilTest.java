/*
 * Checks ByteUtil's word, field and string encodings, a ServerMessage frame, and the choice
 * prefixes ProfileEditor parses back. The byte arrays spell out the expected order in full.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class ByteUtilTest {

    @Test
    public void wordsGoInTheOrderAskedAndReadBackTheSame() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteUtil.writeWord(out, 0x1234, true);
        ByteUtil.writeWord(out, 0x1234, false);
        byte[] b = out.toByteArray();
        // The true flag writes big-endian (12 34) and false writes little-endian (34 12), and
        // readWord reads each back with the same flag.
        assertArrayEquals(new byte[] {0x12, 0x34, 0x34, 0x12}, b);
        assertEquals(0x1234, ByteUtil.readWord(b, 0, true));
        assertEquals(0x1234, ByteUtil.readWord(b, 2, false));
        // The bytes FE FF read little-endian give 0xFFFE, an unsigned value without sign
        // extension.
        assertEquals(0xFFFE, ByteUtil.readWord(new byte[] {-2, -1}, 0, false));
        byte[] s = new byte[3];
        ByteUtil.putShort(s, 1, 11780);
        // 11780 is 0x2E04, stored big-endian at offset 1, with byte 0 left untouched.
        assertArrayEquals(new byte[] {0, 0x2E, 0x04}, s);
    }

    @Test
    public void fieldsAndStringsCarryTheirLengths() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteUtil.writeField(320, out, "ab", false);
        ByteUtil.writeString(out, "\u00e9");
        // writeField puts the tag 320 = 0x0140 and the length 2 little-endian before the bytes,
        // while writeString puts a big-endian length before the two UTF-8 bytes of "é".
        assertArrayEquals(new byte[] {0x40, 0x01, 2, 0, 'a', 'b', 0, 2, (byte) 0xC3, (byte) 0xA9}, out.toByteArray());
    }

    @Test
    public void aFrameIsItsWordsThenExtraThenData() {
        byte[] frame = new ServerMessage(19, 14, 1, new byte[] {7}, new byte[] {8, 9}).toBytes();
        // The frame holds the three words 19, 14 and 1, then each array as a big-endian length
        // followed by its bytes.
        assertArrayEquals(new byte[] {0, 19, 0, 14, 0, 1, 0, 1, 7, 0, 2, 8, 9}, frame);
    }

    @Test
    public void choicePrefixesParseBackToTheLabelIndex() {
        assertEquals("60", ByteUtil.indexToPrefix(0));
        assertEquals("00", ByteUtil.indexToPrefix(1));
        assertEquals("50", ByteUtil.indexToPrefix(51));
        for (int i = 0; i <= 51; i++) {
            // parsePrefix gives the label index one below the prefix's index, so index 0 gives -1,
            // and text after the two digits is ignored.
            assertEquals(i - 1, ProfileEditor.parsePrefix(ByteUtil.indexToPrefix(i) + "typed"));
        }
        assertEquals(1, ProfileEditor.parsePrefix(ByteUtil.indexToCode(2)));
    }

    @Test(expected = UnsupportedOperationException.class)
    public void hiddenStringsAreNotDecoded() {
        // The call must throw UnsupportedOperationException.
        ByteUtil.splitToBytes("41 42", ' ', 16);
    }
}
