/*
 * Builds a minimal ASF header in memory, with little-endian numbers and null-terminated UTF-16LE
 * strings. It checks that WmaMetadataReader.parse reads the header's text tags, track number,
 * bitrate, sample rate and channel mode. It also checks that parse returns false for a name ending
 * in .mp3 and for bytes that do not start an ASF header.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class WmaMetadataReaderTest {
    private static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    /**
     * Low byte first, extra high bytes dropped: le(0x0201, 2) gives 01 02.
     */
    private static byte[] le(long value, int length) {
        byte[] b = new byte[length];
        for (int i = 0; i < length; i++) {
            b[i] = (byte) (value >> (8 * i));
        }
        return b;
    }

    /**
     * The terminating null counts, so "The Title" becomes 20 bytes.
     */
    private static byte[] utf16(String s) {
        return (s + "\0").getBytes(StandardCharsets.UTF_16LE);
    }

    /** An ASF object: GUID (hex, in file order), 8-byte size of the whole object, body. */
    private static byte[] object(String guid, byte[]... body) {
        byte[] id = new byte[16];
        for (int i = 0; i < 16; i++) {
            id[i] = (byte) Integer.parseInt(guid.substring(2 * i, 2 * i + 2), 16);
        }
        byte[] data = cat(body);
        // The size counts the 16-byte id and the 8-byte size itself, hence 24 plus the body.
        return cat(id, le(24 + data.length, 8), data);
    }

    private static byte[] descriptor(String name, int type, byte[] value) {
        return cat(le(utf16(name).length, 2), utf16(name), le(type, 2), le(value.length, 2), value);
    }

    /** A header object holding a content description, an extended one and an audio stream. */
    static byte[] header() {
        // The lengths of title and author come first, then three zero length words for the fields
        // left empty.
        byte[] content = object("3326B2758E66CF11A6D900AA0062CE6C", le(utf16("The Title").length, 2),
                le(utf16("The Author").length, 2), le(0, 6), utf16("The Title"), utf16("The Author"));
        // The count word 6 must match the descriptors that follow; type 3 stores the track number
        // as a 4-byte value.
        byte[] extended = object("40A4D0D207E3D21197F000A0C95EA850", le(6, 2),
                descriptor("WM/AlbumTitle", 0, utf16("The Album")), descriptor("WM/Genre", 0, utf16("Jazz")),
                descriptor("WM/Year", 0, utf16("1999")), descriptor("WM/Composer", 0, utf16("Comp")),
                descriptor("WM/Publisher", 0, utf16("Pub")), descriptor("WM/TrackNumber", 3, le(7, 4)));
        // stream and error correction types, time offset, data lengths, flags, reserved; then
        // WAVEFORMATEX: format tag, channels, samples per second, bytes per second, the rest
        byte[] stream = object("9107DCB7B7A9CF118EE600C00C205365", le(0, 40), le(18, 4), le(0, 10),
                le(0x161, 2), le(2, 2), le(44100, 4), le(16000, 4), le(0, 6));
        // Object count 3, then the two reserved bytes 01 02.
        return object("3026B2758E66CF11A6D900AA0062CE6C", le(3, 4), le(0x0201, 2), content, extended, stream);
    }

    @Test
    public void parsesTagsAndAudioOfAHeader() throws Exception {
        WmaMetadataReader reader = new WmaMetadataReader();
        assertTrue(reader.parse("song.WMA", new ByteArrayInputStream(header())));
        assertEquals("The Title", reader.title);
        assertEquals("The Author", reader.author);
        assertEquals("The Album", reader.albumTitle);
        assertEquals("Jazz", reader.genre);
        assertEquals("1999", reader.year);
        assertEquals("Comp", reader.composer);
        assertEquals("Pub", reader.publisher);
        assertEquals("7", reader.trackNumber);
        // 16000 bytes per second × 8 = 128000 bits per second, read as 128.
        assertEquals(128, reader.bitrate);
        assertEquals(44100, reader.sampleRate);
        assertEquals("Stereo", reader.channelMode);

        // Same bytes, so only the name decides; "song.WMA" above passed in upper case.
        assertFalse(reader.parse("song.mp3", new ByteArrayInputStream(header())));
        assertFalse(reader.parse("song.wma", new ByteArrayInputStream("RIFF....WAVEfmt ".getBytes())));
    }
}
