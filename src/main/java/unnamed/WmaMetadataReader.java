/*
 * Reads properties and tags from the first 90000 bytes of a .wma file in the ASF container.
 * parse() checks the header object GUID, then walks the header's child objects, and parseObject
 * dispatches each one by GUID. Channel mode, sample rate and bitrate come from the object matching
 * audioStreamGuid, title and author from the content description, and album, genre, year,
 * composer, publisher and track number from the extended content description. Numbers are
 * little-endian and strings UTF-16LE. Results land in public fields, which reset() clears at the
 * start of each parse.
 */
package unnamed;

import java.io.InputStream;

import calrarel.CalraRel;

public final class WmaMetadataReader {
  public int bitrate;
  public int sampleRate;
  public String channelMode;
  public String author;
  public String title;
  public String albumTitle;
  public String genre;
  public String year;
  public String composer;
  public String publisher;
  public String trackNumber;
  /**
   * Set when reading raises a SecurityException; parse then returns false.
   */
  public boolean securityDenied;
  // ASF object GUIDs, byte by byte as they appear in the file
  private final int[] headerObjectGuid = {
      0x30, 0x26, 0xB2, 0x75, 0x8E, 0x66, 0xCF, 0x11, 0xA6, 0xD9, 
      0, 0xAA, 0, 0x62, 0xCE, 0x6C  };
  private final int[] audioStreamGuid = {
      0x91, 0x07, 0xDC, 0xB7, 0xB7, 0xA9, 0xCF, 0x11, 0x8E, 0xE6, 
      0, 0xC0, 0xC, 0x20, 0x53, 0x65  };
  private final int[] contentDescriptionGuid = {
      0x33, 0x26, 0xB2, 0x75, 0x8E, 0x66, 0xCF, 0x11, 0xA6, 0xD9, 
      0, 0xAA, 0, 0x62, 0xCE, 0x6C  };
  private final int[] extendedContentDescriptionGuid = {
      0x40, 0xA4, 0xD0, 0xD2, 0x7, 0xE3, 0xD2, 0x11, 0x97, 0xF0, 
      0, 0xA0, 0xC9, 0x5E, 0xA8, 0x50  };
  
  static {
    CalraRel.classLoaded("fj");
  }
  
  public WmaMetadataReader() {
    
    reset();
  }
  
  private void reset() {
    bitrate = 0;
    sampleRate = 0;
    channelMode = null;
    author = null;
    title = null;
    albumTitle = null;
    genre = null;
    year = null;
    composer = null;
    publisher = null;
    trackNumber = null;
    securityDenied = false;
  }
  
  /**
   * Returns true once the header GUID matches and every counted object has been walked. Returns
   * false for a null argument, a name not ending in ".wma", a header mismatch, or any exception
   * while reading.
   */
  public final boolean parse(String filename, InputStream inpStr) {
    boolean success = false;
    reset();
    if (filename != null) {
      if (inpStr != null) {
        if (filename.toLowerCase().endsWith(".wma")) {
          try {
            byte[] buffer = new byte[90000];
            // A single read call: the stream may deliver fewer bytes, which leaves the rest of the
            // buffer zero, and the header must fit within these 90000 bytes.
            inpStr.read(buffer);
            if (matchesGuid(buffer, headerObjectGuid, 0)) {
              int offset = 0 + headerObjectGuid.length;
              // After the 16-byte GUID come an 8-byte object size (only its low 32 bits are read),
              // a 4-byte object count and two reserved bytes. Offset therefore moves 16, 24, 30.
              int headerSize = readUInt32(buffer, offset);
              offset += 8;
              CalraRel.out.println(headerSize);
              int numChunks = readUInt32(buffer, offset);
              offset += 6;
              CalraRel.out.println(numChunks);
              byte[] chunkGuid = new byte[16];
              int chunkSize;
              int curChunk = 1;
              while (curChunk <= numChunks) {
                System.arraycopy(buffer, offset, chunkGuid, 0, chunkGuid.length);
                offset += chunkGuid.length;
                chunkSize = readUInt32(buffer, offset);
                offset += 4;
                // parseObject gets an offset just past the low 4 size bytes, and its fixed offsets
                // are counted from there.
                parseObject(chunkGuid, buffer, offset);
                // chunkSize counts the whole object, including the 16-byte GUID and 8-byte size.
                // GUID plus 4 bytes were consumed, so adding chunkSize - 20 lands on the next
                // object's GUID (the size's high 4 bytes are skipped with the body). A chunk past
                // the buffer throws and parse returns false.
                offset += chunkSize - 4 - chunkGuid.length;
                curChunk++;
              }
              success = true;
            }
          } catch (SecurityException se) {
            securityDenied = true;
          } catch (Exception e) {}
        }
      }
    }
    return success;
  }
  
  /**
   * Compares guid.length bytes of data from offset, masking each signed byte to 0..255. If data
   * ends first, only the bytes present are compared, so a short prefix still counts as a match.
   */
  private static boolean matchesGuid(byte[] data, int[] guid, int offset) {
    boolean sameId = true;
    int i = offset;
    while (i < data.length) {
      if (i - offset < guid.length) {
        if ((data[i] & 0xFF) != guid[i - offset]) {
          sameId = false;
          break;
        }
      } else { break; }
      i++;
    }
    return sameId;
  }
  
  /**
   * Little-endian: bytes 01 02 03 04 give 0x04030201. Values with the top bit set come back
   * negative, because the int shift sign-extends into the long and the cast keeps only 32 bits.
   */
  private static int readUInt32(byte[] data, int offset) {
    long size = 0;
    size |= (data[offset + 3] & 0xFF) << 24;
    size |= (data[offset + 2] & 0xFF) << 16;
    size |= (data[offset + 1] & 0xFF) << 8;
    size |= (data[offset + 0] & 0xFF);
    return (int) (size & 0xFFFFFFFF);
  }
  
  /**
   * Little-endian 16-bit read, always in 0..65535.
   */
  private static int readUInt16(byte[] data, int offset) {
    long size = 0;
    size |= (data[offset + 1] & 0xFF) << 8;
    size |= (data[offset + 0] & 0xFF);
    return (int) (size & 0xFFFF);
  }
  
  /**
   * offset points 20 bytes after the object start. For the audio stream object, the reads at +60,
   * +62 and +66 land 80, 82 and 86 bytes in. A value of 1 at +60 gives Mono and 2 gives Stereo.
   * The last value is multiplied by 8 and divided by 1000; for example, 16000 becomes 128.
   */
  private void parseObject(byte[] guid, byte[] mem, int offset) {
    if (matchesGuid(guid, audioStreamGuid, 0)) {
      int formatTag = readUInt16(mem, offset + 60);
      switch (formatTag) {
        case 1 :
          channelMode = "Mono";
          break;
        case 2 :
          channelMode = "Stereo";
          break;
        default :
          channelMode = "Unkown";
      }
      sampleRate = readUInt32(mem, offset + 62);
      bitrate = readUInt32(mem, offset + 66);
      bitrate *= 8;
      bitrate /= 1000;
    } else if (matchesGuid(guid, extendedContentDescriptionGuid, 0)) {
      // The extra 4 skip the high half of the object size, so both parsers start at the object's
      // first body field.
      parseExtendedContentDescription(mem, offset + 4);
    } else if (matchesGuid(guid, contentDescriptionGuid, 0)) {
      parseContentDescription(mem, offset + 4);
    }
  }
  
  /**
   * Reads five 16-bit byte lengths, then the strings they describe in the same order. Only the
   * first two are kept, as title and author, and a zero length skips its string. For example,
   * lengths 10 and 8 put the title at offset 10 and the author at offset 20.
   */
  private String parseContentDescription(byte[] mem, int offset) {
    int tagLength = 0;
    int[] length = new int[5];
    int i = 0;
    while (i < length.length) {
      length[i] = readUInt16(mem, offset + tagLength);
      tagLength += 2;
      i++;
    }
    String txt;
    i = 0;
    while (i < 5) {
      if (length[i] > 0) {
        txt = readString(mem, offset + tagLength, length[i]);
        tagLength += length[i];
        switch (i) {
          case 0 :
            title = txt;
            break;
          case 1 :
            author = txt;
            break;
        }
      }
      i++;
    }
    return null;
  }
  
  /**
   * Each descriptor holds a 16-bit name length, the UTF-16 name, a 16-bit value type, a 16-bit
   * value length and the value. Type 0 values go to setTag as strings, type 3 values to
   * setTrackNumber as numbers, and other types are skipped by their length.
   */
  private String parseExtendedContentDescription(byte[] mem, int offset) {
    int tagLength = 0;
    int numDescriptors = readUInt16(mem, offset);
    tagLength += 2;
    int curDesc = 1;
    while (curDesc <= numDescriptors) {
      int textLength = readUInt16(mem, offset + tagLength);
      tagLength += 2;
      String text = readString(mem, offset + tagLength, textLength);
      tagLength += textLength;
      int descType = readUInt16(mem, offset + tagLength);
      tagLength += 2;
      int datalength = readUInt16(mem, offset + tagLength);
      tagLength += 2;
      switch (descType) {
        case 0 :
          setTag(text, readString(mem, offset + tagLength, datalength));
          break;
        case 3 :
          long val = readNumericValue(mem, offset + tagLength, datalength);
          setTrackNumber(text, val);
          break;
      }
      tagLength += datalength;
      CalraRel.out.println(text + ": " + descType);
      curDesc++;
    }
    return null;
  }
  
  /**
   * Matches exact, case-sensitive WM/ names; any other name is ignored.
   */
  private void setTag(String text, String val) {
    if (text == null) {
      return;
    }
    if (text.equals("WM/AlbumTitle")) {
      albumTitle = val;
      return;
    }
    if (text.equals("WM/Genre")) {
      genre = val;
      return;
    }
    if (text.equals("WM/Year")) {
      year = val;
      return;
    }
    if (text.equals("WM/Composer")) {
      composer = val;
      return;
    }
    if (text.equals("WM/Publisher")) {
      publisher = val;
      return;
    }
  }
  
  private void setTrackNumber(String text, long val) {
    if (text == null) {
      return;
    }
    if (text.equals("WM/TrackNumber")) {
      // Stores the number as text; for example, 7 becomes "7".
      trackNumber = "" + val;
      return;
    }
  }
  
  /**
   * Copies at most 8192 bytes (4096 UTF-16 units) and rounds an odd length down. decodeUtf16 then
   * drops the last unit as the terminator, so length 10 yields 4 characters. Reading past mem
   * throws, and parse returns false.
   */
  private String readString(byte[] mem, int offset, int length) {
    String val = null;
    int numBytes = length / 2;
    if (numBytes > 4096) {
      numBytes = 4096;
    }
    byte[] strval = new byte[numBytes * 2];
    System.arraycopy(mem, offset, strval, 0, strval.length);
    val = decodeUtf16(strval, 0, strval.length);
    return val;
  }
  
  /**
   * A value of length 4–5 or 8–9 bytes is read as a 32-bit little-endian number from its first
   * four bytes; any other length gives 0.
   */
  private int readNumericValue(byte[] mem, int offset, int length) {
    int val = 0;
    int numBytes = length / 2;
    switch (numBytes) {
      case 2 :
      case 4 :
        val = readUInt32(mem, offset);
    }
    return val;
  }
  
  // little-endian UTF-16; the last character (the terminator) is left out
  private static String decodeUtf16(byte[] bytes, int offset, int length) {
    // Returns null for null input, a range past the array end, or fewer than 2 bytes. An odd
    // length drops its last byte along with the terminator.
    if (bytes == null) {
      return null;
    }
    if (offset + length <= bytes.length) {
      if (length >= 2) {
        char[] out = new char[(length - 2) / 2];
        int i = 0;
        while (i < out.length) {
          // The high byte is not masked, but the char cast keeps only 16 bits, so its sign
          // extension has no effect.
          out[i] = (char) ((bytes[offset + 1] << 8) | (bytes[offset] & 0xFF));
          offset += 2;
          i++;
        }
        return new String(out);
      }
    }
    return null;
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("fj");
  }
  
  public static void staticSuperCleaningRoutine() {}
  
}
