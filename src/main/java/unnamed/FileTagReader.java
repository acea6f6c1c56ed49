package unnamed;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

import calrarel.io.FakeConnector;

/**
 * Reads the title, artist and album of a file: WMA through WmaMetadataReader, WAV from its RIFF
 * INFO list. Other files have no reader here.
 */
public final class FileTagReader {
    public boolean protectedFile;
    public String title;
    public String artist;
    public String album;
    public String fileName;

    /**
     * Returns whether tags were read. The three flags are not used: the only caller passes
     * (true, false, false).
     */
    public boolean readTags(String file, boolean flag1, boolean flag2, boolean flag3) {
        // Without a slash, lastIndexOf gives -1 and the whole path is kept.
        fileName = file.substring(file.lastIndexOf('/') + 1);
        String lower = fileName.toLowerCase();
        // The extension is compared lowercased, so ".WAV" counts too.
        if (!lower.endsWith(".wma") && !lower.endsWith(".wav")) {
            return false;
        }
        try {
            StreamConnection sc = (StreamConnection) FakeConnector.open("file://" + file, Connector.READ);
            InputStream in = sc.openInputStream();
            try {
                if (lower.endsWith(".wav")) {
                    return readWavInfo(new DataInputStream(in));
                }
                WmaMetadataReader wma = new WmaMetadataReader();
                boolean read = wma.parse(fileName, in);
                protectedFile = wma.securityDenied;
                title = wma.title;
                artist = wma.author;
                album = wma.albumTitle;
                return read;
            } finally {
                in.close();
                sc.close();
            }
        } catch (SecurityException e) {
            // A refused access marks the file protected, and no tags are read.
            protectedFile = true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Walks the chunks after "RIFF", size, "WAVE". A LIST chunk gives up only its 4-byte type, so
     * its sub-chunks (INAM title, IART artist, IPRD album) are walked as chunks too.
     */
    private boolean readWavInfo(DataInputStream in) throws Exception {
        byte[] head = new byte[8];
        in.readFully(head);
        if (!"RIFF".equals(new String(head, 0, 4))) {
            return false;
        }
        // Skips the RIFF size, and then the form type without checking it.
        in.skipBytes(4);
        try {
            while (true) {
                in.readFully(head);
                String id = new String(head, 0, 4);
                // Little-endian: bytes 10 00 00 00 give 16.
                int size = (head[4] & 0xFF) | (head[5] & 0xFF) << 8 | (head[6] & 0xFF) << 16 | (head[7] & 0xFF) << 24;
                if (id.equals("LIST")) {
                    // Only the list type is skipped, so the next reads are its sub-chunks.
                    in.skipBytes(4);
                } else if (id.equals("INAM") || id.equals("IART") || id.equals("IPRD")) {
                    byte[] data = new byte[size];
                    in.readFully(data);
                    // the text ends in a zero byte, which cleanText drops
                    String text = TextUtil.cleanText(new String(data));
                    if (id.equals("INAM")) {
                        title = text;
                    } else if (id.equals("IART")) {
                        artist = text;
                    } else {
                        album = text;
                    }
                    // Odd-sized text has one pad byte: size 5 skips 1.
                    in.skipBytes(size & 1);
                } else {
                    // chunks are padded to an even length
                    in.skipBytes(size + (size & 1));
                }
            }
        } catch (EOFException e) {
        }
        // True when any of the three tags was found; the end of the file ends the walk.
        return title != null || artist != null || album != null;
    }
}
