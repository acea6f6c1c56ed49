package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * Key codes and the text helpers of the media player.
 */
public final class TextUtil {
    /** The soft key codes of MicroEmulator's default device (SOFT1, SOFT2). */
    public static final int leftSoftKey = -6;
    public static final int rightSoftKey = -7;

    /** The default device gives the codes the screens compare with, so a key passes unchanged. */
    public static int mapKey(int code) {
        return code;
    }

    /** The file name without its folders and extension. */
    public static String baseName(String path) {
        // Without a slash, lastIndexOf gives -1 and the whole path is the name.
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        // Only the last dot counts, so a.b.mp3 gives a.b and .x gives an empty name.
        return dot == -1 ? name : name.substring(0, dot);
    }

    /** The path with every byte of its UTF-8 form but letters, digits and "/-_.~:" escaped as %XX. */
    public static String toUriPath(String path) {
        byte[] bytes;
        try {
            bytes = path.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            bytes = path.getBytes();
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Masked to 0 to 255, so bytes above 127 give two valid hex digits.
            int c = bytes[i] & 0xFF;
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "/-_.~:".indexOf(c) != -1) {
                sb.append((char) c);
            } else {
                // For example, a space becomes %20, and é, bytes C3 A9, becomes %C3%A9.
                sb.append('%').append("0123456789ABCDEF".charAt(c >> 4)).append("0123456789ABCDEF".charAt(c & 15));
            }
        }
        return sb.toString();
    }

    /** The text without control characters, trimmed; null stays null. */
    public static String cleanText(String text) {
        if (text == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < text.length(); i++) {
            // Drops every char below space, such as tab and newline, anywhere in the text.
            if (text.charAt(i) >= ' ') {
                sb.append(text.charAt(i));
            }
        }
        return sb.toString().trim();
    }
}
