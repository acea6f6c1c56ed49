/*
 * Decodes Huffman-coded sequential JPEG data (frame markers 0xC0 and 0xC1) into packed RGB ints,
 * and accepts its input in pieces. decode runs a state machine over the bytes it is given: it
 * skips the start marker, scans for markers, parses the Huffman, quantization, restart, frame and
 * scan headers, and then decodes 8x8 blocks through decodeHuffman, readBits and fillBitBuffer into
 * per-component sample buffers. idctBlock turns each block into samples. convertRows converts
 * those samples to RGB, either one MCU row at a time straight into pixels, or one MCU at a time
 * into mcuPixels, which decode then subsamples when a reduce factor is set. All progress lives in
 * fields so a later call can resume where the last one stopped, including a partly read bit buffer
 * and bytes still to skip; the shared tables come from loadTables, which the constructor calls
 * before any decoding.
 */
package unnamed;

import java.io.DataInputStream;

import calrarel.CalraRel;

public final class JpegDecoder {
    /**
     * Input buffer of the current call; pos and remaining mark its unread part, and every parser
     * step moves pos forward and lowers remaining by the same amount.
     */
    public byte[] data;

    public int pos;
    public int remaining;
    /**
     * Parser state kept across calls: 0 skips the two-byte start marker, 1 and 2 scan for markers,
     * 3 reads the frame's component entries, 4 decodes entropy-coded blocks, 5 looks for a marker
     * after a restart interval, and 6 means the end marker was seen.
     */
    public int state;
    /**
     * Bytes of a segment still to be skipped; this can exceed what one call supplies, and the top
     * of decode carries the rest into the next call.
     */
    private int skipBytes;
    /**
     * Downscale exponent: output is imageWidth >> reduce by imageHeight >> reduce, and a nonzero
     * value switches decoding to one MCU at a time.
     */
    public int reduce;
    /**
     * Quantization table slot for each frame component, checked against quantTables.length when it
     * is read.
     */
    private int[] quantSelectors;
    /**
     * Number of components in the frame header rather than the scan, limited to
     * scanCompIds.length, which is 3.
     */
    private int scanCompCount;
    /**
     * Component identifiers from the frame header; scan header identifiers are matched against
     * them to fill compOrder.
     */
    private int[] scanCompIds = new int[3];
    /**
     * Horizontal sampling factor per frame component, taken from the high nibble of its sampling
     * byte; vSamp holds the low nibble.
     */
    public int[] hSamp;
    public int[] vSamp = new int[3];
    /**
     * Largest sampling factors seen, so an MCU spans 8*maxHSamp by 8*maxVSamp pixels.
     */
    public int maxVSamp;
    public int maxHSamp;
    /**
     * Width and height rounded up to whole MCUs, set only for multi-component frames; for width
     * 100 and maxHSamp 2, paddedWidth is 16 * ((100 + 15) / 16) = 112.
     */
    private int paddedWidth;
    public int paddedHeight;
    /**
     * Number of 8-pixel block columns of each component, rounded up; it is also the row stride of
     * compData in blocks when reduce is 0.
     */
    public int[] blocksPerLine;
    /**
     * MCUs between restart markers, from the DRI segment; 0 means no restarts, and restartsDone
     * counts finished MCUs toward it.
     */
    public int restartInterval;
    public int restartsDone;
    /**
     * Blocks left in the current MCU row; mcusPerInterval is the number of blocks in one MCU, so a
     * remainder of zero after dividing by it marks a finished MCU.
     */
    public int mcusRemaining;
    public int mcusPerInterval;
    /**
     * Decoded samples per component: a band one MCU row high and blocksPerLine*8 wide when reduce
     * is 0, otherwise a single MCU's share of 8*hSamp by 8*vSamp.
     */
    public byte[][] compData;
    /**
     * Two Huffman slots per frame component, the DC slot at the even index and the AC slot at the
     * odd one; AC slots are offset by 4.
     */
    public int[] huffSelectors;
    /**
     * Per Huffman slot and code length minus one: the largest code of that length (-1 when there
     * is none), the first code, and the index of its first symbol in huffValues, used by
     * decodeHuffmanLong.
     */
    public int[][] huffMaxCode;
    public int[][] huffFirstCode;
    public short[][] huffValBase;
    public byte[][] huffValues;
    /**
     * Per slot 512 bytes: entries 0-255 hold the length of the code that starts with that 8-bit
     * prefix, entries 256-511 hold its symbol.
     */
    public byte[][] huffLookup;
    /**
     * Bit reservoir kept left-aligned: the next unread bit is bit 31, bitCount bits are valid, and
     * bits are consumed by shifting left.
     */
    public int bitBuf;
    public int bitCount;
    /**
     * Previous DC value per frame component; each block's DC difference is added to it, and it is
     * cleared at the frame, at each scan and after each restart interval.
     */
    public short[] dcPred;
    /**
     * Dequantization tables in the transform's index order, with each entry already multiplied by
     * idctScale so idctBlock needs one multiply per coefficient.
     */
    public int[][] quantTables;
    /**
     * Output size; pixels holds scaledWidth*scaledHeight ints packed as red << 16 | green << 8 |
     * blue.
     */
    public int scaledWidth;
    public int scaledHeight;
    public int[] pixels;
    /**
     * MCU row being decoded; convertRows multiplies it by 8*maxVSamp to find the first image row
     * it writes.
     */
    public int mcuRow;
    /**
     * Shared by all decoders and filled by loadTables, which tests clampTable alone to decide
     * whether loading is needed.
     */
    private static short[] clampTable;
    private static short[] crTable;
    private static short[] cbTable;
    public static int[] zigzag;
    public static int[] idctScale;
    public int imageWidth;
    public int imageHeight;
    /**
     * Number of components in the current scan, taken from the scan header.
     */
    public int compCount;
    /**
     * Bytes of the current segment not yet consumed; the frame header leaves its remainder for
     * state 3.
     */
    private int segLength;
    /**
     * For each scan position, the index of the frame component it refers to.
     */
    public int[] compOrder;
    /**
     * Blocks decoded so far in the current MCU row for each component; resetInterval clears it.
     */
    public int[] blocksDone;
    /**
     * Position in the scan's component list and block number within that component's part of the
     * MCU; together with blocksDone they place the next block.
     */
    public int compIndex;
    public int blockInMcu;
    /**
     * One MCU of RGB pixels with a row width of 8*maxHSamp, allocated on first use when reduce is
     * set.
     */
    public int[] mcuPixels;
    /**
     * Image offset (row*imageWidth + column) of the MCU held in mcuPixels, or -1 when no MCU is
     * pending; convertRows sets it and decode clears it after copying.
     */
    public int pendingPos;
    /**
     * Number of pixels per row that the last convertRows call wrote.
     */
    public int lineWidth;

    static {
        CalraRel.classLoaded("fs");
    }

    /**
     * Parses length bytes of bytes from offset, advancing as far as the data allows. With
     * headerOnly it stops at the frame header and returns imageWidth << 16 | imageHeight, for
     * example 41943520 for 640x480, after resetting the state so a later call starts over.
     * Otherwise it returns the number of unconsumed bytes at pos when it needs more data, or 0
     * once the end marker is reached or a pending skip covers all of the input. The same instance
     * must receive the stream in order.
     */
    public final int decode(byte[] bytes, int offset, int length, int reduceFactor, boolean headerOnly) {
        data = bytes;
        pos = offset;
        remaining = length;
        reduce = reduceFactor;
        int result = 0;
        decodeLoop:
        while (result == 0) {
            // A skip carried over from an earlier call is applied first; if it covers every new
            // byte, the call returns 0 and the rest of the skip stays pending.
            if (skipBytes > 0) {
                if (skipBytes >= remaining) {
                    skipBytes -= remaining;
                    return 0;
                }
                pos += skipBytes;
                remaining -= skipBytes;
                skipBytes = 0;
            }

            switch (state) {
                // The first two bytes are taken as the start-of-image marker without being
                // inspected.
                case 0:
                    if (remaining < 2) {
                        return remaining;
                    }
                    pos += 2;
                    remaining -= 2;
                    state = 1;
                    break;
                case 1:
                case 2:
                    if (remaining < 2) {
                        return remaining;
                    }
                    // Bytes are passed over one at a time until 0xFF is followed by a marker code.
                    // The loop also stops when a handler sets skipBytes, sets a result, or leaves
                    // states 1 and 2, so the outer loop can apply the skip or dispatch the new
                    // state.
                    while (remaining >= 2 && result == 0 && skipBytes == 0 && (state == 1 || state == 2)) {
                        if ((data[pos] & 255) != 255) {
                            pos++;
                            remaining--;
                        } else {
                            switch (data[pos + 1] & 255) {
                                // A stuffed 0xFF 0x00, or a 0xFF fill byte, is passed over one
                                // byte at a time.
                                case 0:
                                case 255:
                                    pos++;
                                    remaining--;
                                    break;
                                // Start of frame: the 10 bytes from the 0xFF through the component
                                // count must all be present before anything is consumed, so a
                                // short buffer returns with pos still at the marker.
                                case 192:
                                case 193:
                                    if (remaining < 4) {
                                        return remaining;
                                    }
                                    segLength = (data[pos + 2] & 255) << 8 | data[pos + 3] & 255;
                                    if (remaining < 10) {
                                        return remaining;
                                    }
                                    pos += 4;
                                    remaining -= 4;
                                    segLength -= 2;
                                    // After the marker and length are skipped, pos points at the
                                    // precision byte, so height is read from pos+1 and width from
                                    // pos+3, both big-endian.
                                    this.imageWidth = (data[pos + 3] & 255) << 8 | data[pos + 4] & 255;
                                    imageHeight = (data[pos + 1] & 255) << 8 | data[pos + 2] & 255;
                                    if (headerOnly) {
                                        state = 0;
                                        return imageWidth << 16 | imageHeight;
                                    } else {
                                        // For example, 640x480 with reduce 1 gives a 320x240
                                        // output; the long product is checked before the pixel
                                        // array is sized so the int multiplication cannot
                                        // overflow.
                                        scaledWidth = imageWidth >> reduce;
                                        scaledHeight = imageHeight >> reduce;
                                        if ((long) scaledWidth * scaledHeight > Integer.MAX_VALUE) {
                                            throw new IllegalArgumentException("image too large");
                                        }
                                        pixels = new int[scaledWidth * scaledHeight];
                                        scanCompCount = data[pos + 5] & 255;
                                        if (scanCompCount > scanCompIds.length) {
                                            throw new IllegalArgumentException("unsupported component count");
                                        }
                                        // Defaults that apply until a scan header overrides them:
                                        // DC from slot 0 and AC from slot 4 for every component.
                                        for (int ci = 0; ci < 3; ci++) {
                                            huffSelectors[ci << 1] = 0;
                                            huffSelectors[(ci << 1) + 1] = 4;
                                        }
                                        resetDcPredictors();
                                        pos += 6;
                                        remaining -= 6;
                                        segLength -= 6;
                                        // segLength now counts only the 3-byte component entries
                                        // and anything after them, which state 3 reads once enough
                                        // bytes have arrived.
                                        state = 3;
                                    }
                                    break;
                                // Huffman table segment: the whole segment must be buffered,
                                // otherwise result -2 ends the call and decode returns remaining
                                // with pos at the marker. One segment can hold several tables.
                                case 196:
                                    if (remaining < 4) {
                                        result = -2;
                                        break;
                                    }
                                    int segLen = (data[pos + 2] & 255) << 8 | data[pos + 3] & 255;
                                    if (remaining < segLen + 2) {
                                        result = -2;
                                        break;
                                    }
                                    segLen -= 2;
                                    pos += 4;
                                    remaining -= 4;
                                    while (segLen > 0) {
                                        // The class bit 0x10 becomes 4 and is ORed with the table
                                        // id, so AC table 1 lands in slot 5 and DC table 1 in slot
                                        // 1. A slot beyond the array, or fewer than 16 count
                                        // bytes, is rejected.
                                        int tablePage = (data[pos] & 16) >> 2;
                                        tablePage |= data[pos] & 15;
                                        pos++;
                                        remaining--;
                                        segLen--;
                                        if (tablePage >= huffLookup.length || segLen < 16) {
                                            throw new IllegalArgumentException("invalid huffman table");
                                        }
                                        int codeCount = 0;
                                        short[] bitCounts = new short[16];
                                        int totalCode = 0;
                                        // The sixteen counts give the number of codes for each
                                        // length from 1 to 16; their sum is the symbol count,
                                        // which must be at most 256 and must fit in the segment.
                                        for (int i = 0; i < 16; i++) {
                                            bitCounts[i] = (short) (data[pos + i] & 255);
                                            totalCode += bitCounts[i];
                                        }
                                        if (totalCode > 256 || segLen - 16 < totalCode) {
                                            throw new IllegalArgumentException("invalid huffman table");
                                        }
                                        // codeLengths lists each code's length in ascending order,
                                        // followed by a 0 sentinel that ends the assignment loop.
                                        int[] codeLengths = new int[totalCode + 1];
                                        int[] codes = new int[totalCode];
                                        for (int i = 0; i < 16; i++) {
                                            for (int t = 1; t <= bitCounts[i]; t++) {
                                                codeLengths[codeCount++] = i + 1;
                                            }
                                        }
                                        codeLengths[codeCount] = 0;
                                        int k = 0;
                                        int code = 0;

                                        // assign canonical codes, doubling the code on each length step
                                        int codeLength = codeLengths[0];
                                        // Example: one 2-bit code and five 3-bit codes give
                                        // codeLengths 2,3,3,3,3,3,0, so code 00 is assigned first,
                                        // then code 1 shifts to 2 and the rest receive 010 through
                                        // 110. With no codes at all, the sentinel stops the loop
                                        // at once.
                                        while (codeLengths[k] != 0) {
                                            while (codeLengths[k] == codeLength) {
                                                codes[k++] = code++;
                                            }
                                            if (codeLengths[k] != 0) {
                                                while (codeLengths[k] != codeLength) {
                                                    code <<= 1;
                                                    codeLength++;
                                                }
                                            }
                                        }
                                        huffFirstCode[tablePage] = new int[16];
                                        huffMaxCode[tablePage] = new int[16];
                                        huffValBase[tablePage] = new short[16];
                                        int valIdx = 0;

                                        // Empty lengths get a largest code of -1 so the bitwise
                                        // search always moves past them. Other lengths record the
                                        // first symbol index, first code and last code; in the
                                        // example, length 3 gets base 1, first code 2 and largest
                                        // code 6.
                                        for (int i = 0; i < 16; i++) {
                                            if (bitCounts[i] == 0) {
                                                huffMaxCode[tablePage][i] = -1;
                                            } else {
                                                huffValBase[tablePage][i] = (short) valIdx;
                                                huffFirstCode[tablePage][i] = codes[valIdx];
                                                valIdx += bitCounts[i] - 1;
                                                huffMaxCode[tablePage][i] = codes[valIdx];
                                                valIdx++;
                                            }
                                        }
                                        pos += 16;
                                        remaining -= 16;
                                        segLen -= 16;

                                        // Symbols follow the counts in code order, so symbol i
                                        // belongs to codes[i].
                                        huffValues[tablePage] = new byte[codeCount];
                                        for (int i = 0; i < codeCount; i++) {
                                            huffValues[tablePage][i] = data[pos + i];
                                        }
                                        pos += codeCount;
                                        remaining -= codeCount;
                                        segLen -= codeCount;

                                        int bits;
                                        int codeVal;
                                        // first 256 entries: code length (9 = longer than 8 bits), next 256: symbol
                                        huffLookup[tablePage] = new byte[512];
                                        // Every prefix starts marked as longer than 8 bits, and
                                        // codes of 8 bits or fewer overwrite their own entries
                                        // below.
                                        for (int i = 0; i < 256; i++) {
                                            huffLookup[tablePage][i] = 9;
                                        }

                                        int valIx = 0;
                                        // Each code of length l fills all 2^(8-l) entries whose
                                        // top l bits equal it; for example, the 2-bit code 01
                                        // fills entries 64 to 127. A code that does not fit in l
                                        // bits is rejected.
                                        for (int l = 1; l <= 8; l++) {
                                            for (int i = 0; i < bitCounts[l - 1]; i++) {
                                                codeVal = codes[valIx];
                                                if (codeVal >= 1 << l) {
                                                    throw new IllegalArgumentException("invalid huffman table");
                                                }
                                                codeVal <<= 8 - l;
                                                for (bits = 0; bits < 1 << (8 - l); bits++) {
                                                    huffLookup[tablePage][codeVal | bits] = (byte) l;
                                                    huffLookup[tablePage][256 + (codeVal | bits)] = huffValues[tablePage][valIx];
                                                }
                                                valIx++;
                                            }
                                        }
                                    }
                                    result = 0;
                                    break;
                                // End of image: state 6 makes this call and every later one return
                                // 0.
                                case 217:
                                    pos += 2;
                                    remaining -= 2;
                                    state = 6;
                                    break;
                                // Start of scan: the whole header must be buffered before it is
                                // consumed, so a short buffer returns without moving pos.
                                case 218:
                                    if (remaining < 4) {
                                        return remaining;
                                    }
                                    segLength = (data[pos + 2] & 255) << 8 | data[pos + 3] & 255;
                                    if (remaining < segLength + 2) {
                                        return remaining;
                                    }

                                    // The length must cover the count byte, two bytes per
                                    // component and the trailing bytes; with 3 components it must
                                    // be at least 9, and whatever exceeds the per-component
                                    // entries is skipped at the end.
                                    compCount = data[pos + 4] & 255;
                                    if (compCount > compOrder.length || segLength < 3 + 2 * compCount) {
                                        throw new IllegalArgumentException("invalid scan header");
                                    }
                                    pos += 5;
                                    remaining -= 5;
                                    segLength -= 3;

                                    for (int ci = 0; ci < compCount; ci++) {
                                        int cid = data[pos] & 255;
                                        // Each scan component is mapped to the frame component
                                        // with the same id, or to its own position when no id
                                        // matches; setting i to scanCompCount ends the search
                                        // early.
                                        compOrder[ci] = ci;

                                        for (int i = 0; i < scanCompCount; i++) {
                                            if (cid == scanCompIds[i]) {
                                                compOrder[ci] = i;
                                                i = scanCompCount;
                                            }
                                        }

                                        // The high nibble selects the DC slot and the low nibble
                                        // plus 4 selects the AC slot, both stored in the frame
                                        // component's pair in huffSelectors.
                                        int tablesByte = data[pos + 1] & 255;
                                        if (4 + (tablesByte & 15) >= huffLookup.length) {
                                            throw new IllegalArgumentException("invalid scan header");
                                        }
                                        huffSelectors[compOrder[ci] << 1] = tablesByte >> 4;
                                        huffSelectors[(compOrder[ci] << 1) + 1] = 4 + (tablesByte & 15);
                                        pos += 2;
                                        remaining -= 2;
                                        segLength -= 2;
                                    }

                                    // A new scan starts with zero predictors, an empty bit buffer,
                                    // the first component and the first MCU row, and resetInterval
                                    // sets the block counts for that row.
                                    resetDcPredictors();
                                    blockInMcu = 0;
                                    compIndex = 0;
                                    restartsDone = 0;
                                    mcuRow = 0;
                                    resetInterval();

                                    // The trailing bytes of the scan header (three in a standard
                                    // header) are stepped over, leaving pos at the entropy-coded
                                    // data.
                                    pos += segLength;
                                    remaining -= segLength;
                                    state = 4;
                                    break;
                                // Quantization table segment, buffered whole in the same way as
                                // the Huffman segment; it can hold several tables.
                                case 219:
                                    if (remaining < 4) {
                                        result = -2;
                                        break;
                                    }
                                    segLen = (data[pos + 2] & 255) << 8 | data[pos + 3] & 255;
                                    if (remaining < segLen + 2) {
                                        result = -2;
                                        break;
                                    }
                                    pos += 4;
                                    remaining -= 4;
                                    segLen -= 2;

                                    while (segLen > 0) {
                                        int cs;
                                        cs = data[pos] & 240;
                                        // Turns the precision nibble into 0 or 1: (cs | -cs) is
                                        // negative for any nonzero cs, so the unsigned shift
                                        // leaves 1. For example, cs 16 gives 1 (16-bit entries)
                                        // and cs 0 gives 0 (8-bit entries).
                                        int precision = (cs | -cs) >>> 31;

                                        int tableId = data[pos] & 15;
                                        // One header byte plus 64 or 128 entry bytes must remain
                                        // in the segment.
                                        if (tableId >= quantTables.length || segLen < (precision != 0 ? 129 : 65)) {
                                            throw new IllegalArgumentException("invalid quantization table");
                                        }
                                        pos++;
                                        remaining--;
                                        segLen--;

                                        quantTables[tableId] = new int[64];

                                        // Entries arrive in stream order; table entry i is read at
                                        // position zigzag[i] and multiplied by idctScale[i], and
                                        // 16-bit entries are big-endian.
                                        if (precision != 0) {
                                            for (int i = 0; i < 64; i++) {
                                                cs = zigzag[i];
                                                quantTables[tableId][i] = ((data[pos + (cs << 1)] & 255) << 8 | data[pos + (cs << 1) + 1] & 255) * idctScale[i];
                                            }
                                            pos += 128;
                                            remaining -= 128;
                                            segLen -= 128;
                                        } else {
                                            for (int i = 0; i < 64; i++) {
                                                cs = zigzag[i];
                                                quantTables[tableId][i] = (data[pos + cs] & 255) * idctScale[i];
                                            }
                                            pos += 64;
                                            remaining -= 64;
                                            segLen -= 64;
                                        }
                                    }
                                    result = 0;
                                    break;
                                // Restart interval: the segment length goes into skipBytes, and
                                // once the 4 bytes of length and interval are consumed, whatever
                                // remains of the segment is skipped.
                                case 221:
                                    if (remaining < 4) {
                                        return remaining;
                                    }
                                    skipBytes = (data[pos + 2] & 255) << 8 | data[pos + 3] & 255;
                                    if (remaining < 6) {
                                        return remaining;
                                    }
                                    restartInterval = (data[pos + 4] & 255) << 8 | data[pos + 5] & 255;
                                    restartsDone = 0;
                                    pos += 6;
                                    remaining -= 6;
                                    skipBytes -= 4;
                                    break;
                                // Any other marker is taken to carry a length-prefixed segment;
                                // after its 4 header bytes, length - 2 bytes are skipped, across
                                // calls if needed.
                                default:
                                    if (remaining < 4) {
                                        return remaining;
                                    }
                                    skipBytes = (data[pos + 2] & 255) << 8 | data[pos + 3] & 255;
                                    pos += 4;
                                    remaining -= 4;
                                    skipBytes -= 2;
                                    break;
                            }
                        }
                    }
                    break;
                // Reads three bytes per frame component: the id, the sampling byte and the
                // quantization slot; the whole list must be buffered first.
                case 3:
                    if (remaining < scanCompCount * 3) {
                        return remaining;
                    }
                    for (int ci = 0; ci < scanCompCount; ci++) {
                        scanCompIds[ci] = data[pos] & 255;
                        int sampling = data[pos + 1] & 255;
                        int vs = sampling & 15;
                        int hs = sampling >>> 4;
                        if (hs > this.maxHSamp) {
                            this.maxHSamp = hs;
                        }

                        if (vs > this.maxVSamp) {
                            this.maxVSamp = vs;
                        }

                        hSamp[ci] = hs;
                        vSamp[ci] = vs;
                        quantSelectors[ci] = data[pos + 2] & 255;
                        if (quantSelectors[ci] >= quantTables.length) {
                            throw new IllegalArgumentException("invalid quantization table");
                        }
                        pos += 3;
                        remaining -= 3;
                        segLength -= 3;
                    }

                    // Bytes left in the frame segment after the component entries are skipped.
                    if (segLength > 0) {
                        skipBytes = segLength;
                    }

                    // For example, width 100 with hSamp 1 and maxHSamp 2 gives (100 + 1) / 2 = 50
                    // samples and (50 + 7) >> 3 = 7 block columns. Buffers hold a full band of
                    // blocks when reduce is 0, otherwise one MCU.
                    for (int ci = 0; ci < scanCompCount; ci++) {
                        blocksPerLine[ci] = ((imageWidth * hSamp[ci] + maxHSamp - 1) / maxHSamp + 7) >> 3;
                        if (reduce == 0) {
                            compData[ci] = new byte[64 * blocksPerLine[ci] * vSamp[ci]];
                        } else {
                            compData[ci] = new byte[64 * vSamp[ci] * hSamp[ci]];
                        }
                    }

                    mcuRow = 0;

                    if (scanCompCount > 1) {
                        paddedWidth = (maxHSamp << 3) * ((imageWidth + 8 * maxHSamp - 1) / (maxHSamp << 3));
                        paddedHeight = (maxVSamp << 3) * ((imageHeight + 8 * maxVSamp - 1) / (maxVSamp << 3));
                    }

                    // Returns to marker scanning to find the tables and the scan header.
                    state = 2;
                    break;
                // Blocks are decoded until a restart interval completes or the data runs short. On
                // a shortage, pos, remaining and the bit buffer are rewound to the start of the
                // current block, result becomes -2 and the state stays 4, so the next call decodes
                // that block again from its first bit.
                case 4: {
                    short[] coef = new short[64];

                    // Allocated once per decoder and reused for every MCU.
                    if (reduce != 0 && mcuPixels == null) {
                        mcuPixels = new int[maxVSamp * maxHSamp << 6];
                    }

                    do {
                        int comp = compOrder[compIndex];
                        for (int i = 0; i < 64; i++) {
                            coef[i] = 0;
                        }

                        int ci = comp;
                        // Saved so a partly decoded block can be undone; pos moves back by the
                        // bytes consumed since then, startLen - remaining.
                        int startLen = remaining;
                        int startBuf = bitBuf;
                        int startCnt = bitCount;
                        int rs;
                        // decode one block; on lack of data rewind to the block start
                        huffBlock:
                        {
                            // The DC symbol is the bit size of the difference, and readBits(0)
                            // returns 0 for size 0.
                            int s = decodeHuffman(huffSelectors[ci << 1]);
                            if (s < 0) {
                                pos -= startLen - remaining;
                                remaining = startLen;
                                bitBuf = startBuf;
                                bitCount = startCnt;
                                rs = s;
                            } else {
                                int r = readBits(s);
                                if (r >= 0) {
                                    // The DC coefficient is the sign-extended difference plus the
                                    // component's previous DC.
                                    coef[0] = (short) (extend(s, r) + dcPred[ci]);
                                    int acTable = huffSelectors[(ci << 1) + 1];
                                    int k = 1;
                                    while (k < 64) {
                                        int sym = decodeHuffman(acTable);
                                        if (sym < 0) {
                                            pos -= startLen - remaining;
                                            remaining = startLen;
                                            bitBuf = startBuf;
                                            bitCount = startCnt;
                                            rs = sym;
                                            break huffBlock;
                                        }

                                        // The high nibble of the AC symbol is the number of zero
                                        // coefficients to skip, and the low nibble is the bit size
                                        // of the next nonzero one.
                                        int size = sym & 15;
                                        int run = sym >> 4;
                                        if (size != 0) {
                                            int bits = readBits(size);
                                            if (bits < 0) {
                                                pos -= startLen - remaining;
                                                remaining = startLen;
                                                bitBuf = startBuf;
                                                bitCount = startCnt;
                                                rs = bits;
                                                break huffBlock;
                                            }
                                            // The position is capped at 63 so a long run cannot
                                            // write past the block.
                                            if ((k += run) >= 64) {
                                                k = 63;
                                            }
                                            coef[k] = (short) extend(size, bits);
                                            k++;
                                            continue;
                                        }
                                        // Size 0 with run 15 skips 16 zero coefficients; any other
                                        // size-0 symbol ends the block with the rest left at zero.
                                        if (run != 15) {
                                            break;
                                        }
                                        k += run;
                                        k++;
                                    }
                                    // coef is in stream order; idctBlock reads it through zigzag,
                                    // the same mapping used when the quantization tables were
                                    // loaded.
                                    dcPred[ci] = coef[0];
                                    rs = 0;
                                } else {
                                    pos -= startLen - remaining;
                                    remaining = startLen;
                                    bitBuf = startBuf;
                                    bitCount = startCnt;
                                    rs = r;
                                }
                            }
                        }

                        // A negative read leaves result nonzero, which ends the outer loop and
                        // makes decode return remaining.
                        if (rs != 0) {
                            result = rs;
                            continue decodeLoop;
                        }

                        // blocksDone divided by the blocks per MCU gives the MCU's index in the
                        // row, and the remainder gives the block within that MCU, counted row by
                        // row. For example, with hSamp 2, vSamp 2 and blocksDone 6: MCU 1, block
                        // 2, column bx 2, second block row.
                        int mcuY = blocksDone[comp] / (vSamp[comp] * hSamp[comp]);
                        int blockIdx = blocksDone[comp] % (vSamp[comp] * hSamp[comp]);
                        int bx = hSamp[comp] * mcuY + blockIdx % hSamp[comp];
                        // Blocks beyond the component's last column are MCU padding; they are
                        // decoded but not stored.
                        if (bx < blocksPerLine[comp]) {
                            if (reduce == 0) {
                                // Offset = 8*bx + 64*blockRow*blocksPerLine, because the band's
                                // row stride is blocksPerLine*8 samples; with blocksPerLine 40 and
                                // the example above, (2 + 40*8)*8 = 2576.
                                int off = bx + (blockIdx / hSamp[comp] * blocksPerLine[comp] << 3) << 3;
                                idctBlock(comp, coef, (compData[comp]), off, blocksPerLine[comp] << 3);
                            } else {
                                // In reduce mode the buffer holds one MCU with a row stride of
                                // hSamp*8, so the block at row r and column c starts at r*hSamp*64
                                // + c*8.
                                int off = blockIdx / hSamp[comp] * (hSamp[comp] << 6) + (blockIdx % hSamp[comp] << 3);
                                idctBlock(comp, coef, (compData[comp]), off, hSamp[comp] << 3);
                            }
                        }

                        blocksDone[comp]++;
                        mcusRemaining--;
                        // When reduce is set and an MCU is complete, it is converted into
                        // mcuPixels and every 2^reduce-th pixel of every 2^reduce-th row is copied
                        // to its scaled position in pixels. For example, reduce 1 with a 16x16 MCU
                        // copies 8 rows of 8 pixels, stopping at the output's last row.
                        if (mcusRemaining % mcusPerInterval == 0 && reduce != 0) {
                            convertRows(true);
                            int px = pendingPos % imageWidth;
                            int py = pendingPos / imageWidth;
                            int ox = px >> reduce;
                            int oy = py >> reduce;
                            int dst = oy * scaledWidth + ox;
                            int src = 0;
                            for (int row = 0; row < maxVSamp << 3 >> reduce; row++) {
                                if (row + oy >= scaledHeight) {
                                    break;
                                }

                                for (int col = 0; col < lineWidth >> reduce; col++) {
                                    pixels[dst + col] = mcuPixels[src + (col << reduce)];
                                }

                                dst += scaledWidth;
                                // src steps over 2^reduce rows of the MCU buffer, whose rows are
                                // 8*maxHSamp wide.
                                src += maxHSamp << 3 << reduce;
                            }
                            // The next MCU's position will be recorded afresh by convertRows.
                            pendingPos = -1;
                        }

                        // At the end of an MCU row, full-size mode converts the whole band into
                        // pixels, and then the row counter advances.
                        if (mcusRemaining == 0) {
                            if (reduce == 0) {
                                convertRows(false);
                            }

                            mcuRow++;

                            // A multi-component scan ends after paddedHeight / (8*maxVSamp) MCU
                            // rows and a single-component scan after the component's block rows;
                            // the state then returns to marker scanning, otherwise the next row's
                            // counters are set.
                            if (!(compCount > 1 && mcuRow >= paddedHeight / (8 * maxVSamp) || compCount == 1 && mcuRow >= (vSamp[comp] * imageHeight + maxVSamp - 1) / maxVSamp + 7 >> 3)) {
                                resetInterval();
                            } else {
                                state = 2;
                                result = 0;
                                continue decodeLoop;
                            }
                        }

                        // Each component contributes vSamp*hSamp blocks per MCU in scan order,
                        // while in a single-component scan every block is its own MCU; wrapping
                        // back to the first component counts one finished MCU.
                        blockInMcu++;
                        if (blockInMcu >= vSamp[comp] * hSamp[comp] || compCount == 1) {
                            blockInMcu = 0;
                            compIndex++;
                            if (compIndex >= compCount) {
                                compIndex = 0;
                                restartsDone++;
                            }
                        }
                    } while (restartsDone != restartInterval || restartInterval <= 0);
                    // After restartInterval MCUs, the predictors and any leftover padding bits are
                    // dropped, and state 5 looks for the restart marker.
                    restartsDone = 0;
                    resetDcPredictors();
                    state = 5;
                    result = 0;
                    break;
                }
                // Skips to the next 0xFF followed by a nonzero byte; a restart marker from 0xD0 to
                // 0xD7 is consumed and decoding resumes, while any other marker is left for the
                // marker scan.
                case 5:
                    while (state == 5) {
                        if (remaining < 2) {
                            return remaining;
                        }

                        if ((data[pos] & 255) == 255 && data[pos + 1] != 0) {
                            if ((data[pos + 1] & 255) >= 208 && (data[pos + 1] & 255) <= 215) {
                                state = 4;
                                pos += 2;
                                remaining -= 2;
                            } else {
                                state = 2;
                            }
                            break;
                        }
                        pos++;
                        remaining--;
                    }
                    break;
                case 6:
                    return 0;
            }
        }

        if (result == -2) {
            return remaining;
        } else {
            return result;
        }
    }

    /**
     * Bits still in the buffer at this point are padding before a marker or are left over from
     * earlier data, so they are dropped along with the predictors.
     */
    private void resetDcPredictors() {
        for (int i = 0; i < 3; i++) {
            dcPred[i] = 0;
        }
        bitBuf = 0;
        bitCount = 0;
    }

    /**
     * Sets the block counters for one MCU row. A single-component scan counts that component's
     * block columns, for example 7 for width 100, hSamp 1 and maxHSamp 2, with one block per MCU.
     * A multi-component scan multiplies the blocks per MCU (6 for sampling 2x2, 1x1, 1x1) by
     * paddedWidth / (8*maxHSamp) MCUs, giving 6 * 7 = 42 for width 100.
     */
    private void resetInterval() {
        if (compCount == 1) {
            int comp = compOrder[compIndex];
            mcusRemaining = ((hSamp[comp] * imageWidth + maxHSamp - 1) / maxHSamp + 7) >> 3;
            // each block of a single-component scan is an MCU of its own
            mcusPerInterval = 1;
            blocksDone[compOrder[compIndex]] = 0;
        } else {
            mcusRemaining = 0;
            for (int i = 0; i < compCount; i++) {
                mcusRemaining += vSamp[compOrder[i]] * hSamp[compOrder[i]];
                blocksDone[compOrder[i]] = 0;
            }
            mcusPerInterval = mcusRemaining;
            mcusRemaining *= paddedWidth / (8 * maxHSamp);
        }
    }

    /**
     * With at least 8 buffered bits, the top 8 index huffLookup: a length of 8 or less consumes
     * just those bits and returns the symbol, while 9 hands over to the bitwise search starting
     * with 9 bits. With fewer than 8 bits available even after a refill, the search starts from 1
     * bit so short codes near the end of the data still decode; that path returns -2 when data
     * runs out.
     */
    private int decodeHuffman(int tableSlot) {
        if (bitCount < 8) {
            fillBitBuffer();
            if (bitCount < 8)
                return decodeHuffmanLong(tableSlot, 1);
        }
        int code = bitBuf >>> 24;
        byte len = huffLookup[tableSlot][code];
        if (len <= 8) {
            bitBuf <<= len;
            bitCount -= len;
            return huffLookup[tableSlot][256 + code] & 0xff;
        } else {
            return decodeHuffmanLong(tableSlot, 9);
        }
    }

    /**
     * v holds the code read so far and b its length minus one, and another bit is appended while v
     * exceeds the largest code of that length. The symbol index is then the value base plus (v -
     * first code); in the table with one 2-bit and five 3-bit codes, v = 100 gives 1 + (4 - 2) =
     * 3. A failed read returns -2, and ORing -2 with the shifted v still gives -2.
     */
    private int decodeHuffmanLong(int tableSlot, int startBit) {
        int v, b = startBit - 1;
        if ((v = readBits(startBit)) < 0)
            return v;

        while (b < 16 && v > huffMaxCode[tableSlot][b]) {
            b++;
            if ((v = (v << 1) | readBits(1)) < 0)
                return v;
        }

        if (b >= 16)
            throw new IllegalArgumentException("invalid huffman code");

        b = huffValBase[tableSlot][b] + (v - huffFirstCode[tableSlot][b]);

        if (b < 0 || b >= huffValues[tableSlot].length)
            throw new IllegalArgumentException("invalid huffman code");

        return huffValues[tableSlot][b] & 0xff;
    }

    /**
     * Read the specified number of bits from buffered data.
     *
     * @param num the number of bits to read
     * @return the read bits or an error
     * @see JpegDecoder#decodeHuffmanLong(int,int)
     */
    private int readBits(int num) {
        // Size 0 needs no data, which the DC path relies on.
        if (num == 0)
            return 0;

        // Returns -2 without consuming anything when even a refill cannot supply num bits.
        if (bitCount < num) {
            fillBitBuffer();
            if (bitCount < num)
                return -2;
        }
        // Takes the top num bits; for example, num 3 with bitBuf 0xA0000000 gives 5.
        int bits = bitBuf >>> (32 - num);
        bitBuf <<= num;
        bitCount -= num;
        return bits;
    }

    /**
     * Loads whole bytes while at least 8 bits are free (bitCount <= 24), placing each byte just
     * below the valid bits. A 0xFF followed by 0x00 adds 0xFF and consumes both bytes. A 0xFF
     * before a marker, or one whose next byte has not arrived, stops the refill, so the marker
     * stays for state 5 or the pair is read on a later call.
     */
    private void fillBitBuffer() {
        int v;
        while (bitCount <= 24 && remaining > 0) {
            v = data[pos] & 0xff;
            if (v == 0xFF) {
                // only a stuffed 0xFF 0x00 belongs to the entropy data
                if (remaining < 2 || data[pos + 1] != 0) {
                    break;
                }
                pos++;
                remaining--;
            }
            pos++;
            remaining--;
            bitBuf |= v << (24 - bitCount);
            bitCount += 8;
        }
    }

    /**
     * Dequantize and inverse transform one 8x8 block into a component buffer.
     *
     * @param component the component index of the block
     * @param coef      the DCT coefficients to inverse transform
     * @param block     the byte buffer receiving the decoded samples
     * @param pos       the offset of the first sample in the buffer
     * @param irow      the distance between two rows in the buffer */
    private void idctBlock(int component, short[] coef,
                           byte[] block, int pos, int irow) {
        // Makes two passes over a 64-int work buffer indexed row*8 + column, first over columns
        // and then over rows; each row writes 8 samples to block at pos and moves pos forward by
        // irow. Results are rounded by adding 0x400 and shifting right 11, then looked up in
        // clampTable at offset 384, so the index stays within the 768 entries for rounded values
        // from -384 to 383.
        int j;
        int[] buf = new int[64];
        for (j = 0; j < 8; j++) {
            // A column whose seven AC terms are zero is just its dequantized DC term repeated, so
            // the butterfly is skipped.
            if (coef[zigzag[j + 8]] == 0 &&
                    coef[zigzag[j + 16]] == 0 &&
                    coef[zigzag[j + 24]] == 0 &&
                    coef[zigzag[j + 32]] == 0 &&
                    coef[zigzag[j + 40]] == 0 &&
                    coef[zigzag[j + 48]] == 0 &&
                    coef[zigzag[j + 56]] == 0) {
                int dc = (coef[zigzag[j]] * quantTables[quantSelectors[component]][j]);
                buf[j] = dc;
                buf[j + 8] = dc;
                buf[j + 16] = dc;
                buf[j + 24] = dc;
                buf[j + 32] = dc;
                buf[j + 40] = dc;
                buf[j + 48] = dc;
                buf[j + 56] = dc;
                continue;
            }
            // Each coefficient is fetched through zigzag and multiplied by the pre-scaled
            // quantization entry.
            buf[j] = coef[zigzag[j]] * quantTables[quantSelectors[component]][j];
            buf[j + 8] = coef[zigzag[j + 8]] * quantTables[quantSelectors[component]][j + 8];
            buf[j + 16] = coef[zigzag[j + 16]] * quantTables[quantSelectors[component]][j + 16];
            buf[j + 24] = coef[zigzag[j + 24]] * quantTables[quantSelectors[component]][j + 24];
            buf[j + 32] = coef[zigzag[j + 32]] * quantTables[quantSelectors[component]][j + 32];
            buf[j + 40] = coef[zigzag[j + 40]] * quantTables[quantSelectors[component]][j + 40];
            buf[j + 48] = coef[zigzag[j + 48]] * quantTables[quantSelectors[component]][j + 48];
            buf[j + 56] = coef[zigzag[j + 56]] * quantTables[quantSelectors[component]][j + 56];

            int q0, q1, q2, q3, tn1, tn2, q4, q5;

            // The even part is built from rows 0, 2, 4 and 6 and the odd part from rows 1, 3, 5
            // and 7, and the two are combined at the end; fixedMul keeps each product at the scale
            // of its input.
            tn2 = buf[j] - buf[j + 32];
            q0 = buf[j + 16] + buf[j + 48];
            q1 = fixedMul(buf[j + 16] - buf[j + 48], 362) - q0;
            q2 = tn2 - q1;
            q3 = tn2 + q1;
            tn1 = buf[j] + buf[j + 32];
            q5 = tn1 - q0;
            q4 = tn1 + q0;

            int odd0 = buf[j + 40] - buf[j + 24];
            int odd1 = buf[j + 8] + buf[j + 56];
            int odd2 = buf[j + 24] + buf[j + 40];
            int sum = odd1 + odd2;
            int rot = fixedMul(odd1 - odd2, 362);
            int odd3 = buf[j + 8] - buf[j + 56];
            int common = fixedMul(odd0 + odd3, 196);
            int r0 = fixedMul(-odd0, 277) - common;
            int r1 = fixedMul(odd3, 669) - common - sum;
            int r2 = r1 - rot;
            int r3 = r0 - r2;

            /* final permutation */
            buf[j] = q4 + sum;
            buf[j + 8] = q3 + r1;
            buf[j + 16] = q2 - r2;
            buf[j + 24] = q5 - r3;
            buf[j + 32] = q5 + r3;
            buf[j + 40] = q2 + r2;
            buf[j + 48] = q3 - r1;
            buf[j + 56] = q4 - sum;
        }

        /* IDCT basis - rows */
        for (j = 0; j < 64; j += 8) {
            // The row pass uses the same shortcut: a row with zero AC terms yields 8 equal
            // samples.
            if (buf[j + 1] == 0 &&
                    buf[j + 2] == 0 &&
                    buf[j + 3] == 0 &&
                    buf[j + 4] == 0 &&
                    buf[j + 5] == 0 &&
                    buf[j + 6] == 0 &&
                    buf[j + 7] == 0) {
                // a common special case
                byte dc = (byte) clampTable[128 + 256 + (((buf[j] + 0x400) >> 11))];
                block[pos] = dc;
                block[pos + 1] = dc;
                block[pos + 2] = dc;
                block[pos + 3] = dc;
                block[pos + 4] = dc;
                block[pos + 5] = dc;
                block[pos + 6] = dc;
                block[pos + 7] = dc;
            } else {
                int q0, q1, q2, q3, tn1, tn2, q4, q5;

                tn2 = buf[j] - buf[j + 4];
                q0 = buf[j + 2] + buf[j + 6];
                q1 = fixedMul(buf[j + 2] - buf[j + 6], 362) - q0;
                q2 = tn2 - q1;
                q3 = tn2 + q1;
                tn1 = buf[j] + buf[j + 4];
                q5 = tn1 - q0;
                q4 = tn1 + q0;

                int odd0 = buf[j + 5] - buf[j + 3];
                int odd1 = buf[j + 1] + buf[j + 7];
                int odd2 = buf[j + 3] + buf[j + 5];
                int sum = odd1 + odd2;
                int rot = fixedMul(odd1 - odd2, 362);
                int odd3 = buf[j + 1] - buf[j + 7];
                int common = fixedMul(odd0 + odd3, 196);
                int r0 = fixedMul(-odd0, 277) - common;
                int r1 = fixedMul(odd3, 669) - common - sum;
                int r2 = r1 - rot;
                int r3 = r0 - r2;

                block[pos] = (byte) clampTable[128 + 256 + ((q4 + sum + 0x400) >> 11)];
                block[pos + 1] = (byte) clampTable[128 + 256 + ((q3 + r1 + 0x400) >> 11)];
                block[pos + 2] = (byte) clampTable[128 + 256 + ((q2 - r2 + 0x400) >> 11)];
                block[pos + 3] = (byte) clampTable[128 + 256 + ((q5 - r3 + 0x400) >> 11)];
                block[pos + 4] = (byte) clampTable[128 + 256 + ((q5 + r3 + 0x400) >> 11)];
                block[pos + 5] = (byte) clampTable[128 + 256 + ((q2 + r2 + 0x400) >> 11)];
                block[pos + 6] = (byte) clampTable[128 + 256 + ((q3 - r1 + 0x400) >> 11)];
                block[pos + 7] = (byte) clampTable[128 + 256 + ((q4 - sum + 0x400) >> 11)];
            }
            pos += irow;
        }
    }

    /**
     * Fixed point multiplication with a coefficient
     * carrying 8 fractional bits.
     *
     * @param num  the integer multiplicand
     * @param coef the fixed-point coefficient
     * @return the fixed point product
     */
    private static int fixedMul(int num, int coef) {
        // Shifts before multiplying, so the low 8 bits of num are dropped: fixedMul(1024, 362) = 4
        // * 362 = 1448, and fixedMul(255, 362) = 0.
        return (num >> 8) * coef;
    }

    /**
     * Sign extend a value read with the given
     * magnitude category.
     *
     * @param category the magnitude category
     * @param value    the bit representation
     * @return the signed value
     */
    private static int extend(int category, int value) {
        // Values below 2^(category-1) stand for negatives, value - 2^category + 1; with category
        // 3, 2 gives -5 and 5 stays 5. For category 0, Java masks the shift count -1 to 31, so
        // value 0 is compared with Integer.MIN_VALUE and returned unchanged.
        return value < (1 << (category - 1)) ? value + (-1 << category) + 1 : value;
    }

    /**
     * Sizes the per-component arrays for three components, the Huffman arrays for sixteen slots
     * and the quantization array for four, marks no MCU as pending, and loads the shared tables.
     */
    public JpegDecoder() {
        // allocate image component buffers
        this.hSamp = new int[3];
        this.blocksPerLine = new int[3];
        this.compOrder = new int[3];
        this.blocksDone = new int[3];
        this.compData = new byte[3][];
        this.huffSelectors = new int[3 << 1];
        this.huffMaxCode = new int[16][];
        this.huffFirstCode = new int[16][];
        this.huffValBase = new short[16][];
        this.huffValues = new byte[16][];
        this.huffLookup = new byte[16][];
        this.dcPred = new short[3];
        this.quantSelectors = new int[3];
        this.quantTables = new int[4][];
        this.pendingPos = -1;

        loadTables();
        for (int i = 0; i < 3; i++) {
            compData[i] = null;
            huffMaxCode[i] = null;
            huffFirstCode[i] = null;
            huffValBase[i] = null;
            huffValues[i] = null;
            huffLookup[i] = null;
        }
    }

    /**
     * Converts decoded samples into packed ints. With mcu false it writes the 8*maxVSamp image
     * rows of MCU row mcuRow into pixels at full width, skipping rows beyond imageHeight. With mcu
     * true it converts the single MCU in compData into mcuPixels with a row stride of 8*maxHSamp,
     * and records the MCU's image offset in pendingPos so decode can copy from it.
     */
    private void convertRows(boolean mcu) {
        int h;
        int y0;
        int y1;
        int y2;
        int[] xerr = new int[3];
        int[] xstp = new int[3];
        int[] imgerr = new int[3];
        int[] imgstp = new int[3];
        // irow is the number of rows per MCU row, and imgrow is the first image row those rows
        // cover.
        int irow = this.maxVSamp << 3;
        int imgrow = irow * this.mcuRow;

        if (this.scanCompCount == 3 || this.scanCompCount == 1) {
            xerr[0] = 0;
            // Vertical steps carry 11 fraction bits: a component with vSamp 1 under maxVSamp 2
            // steps by 1024, so its source row, xerr >> 11, goes 0, 0, 1, 1 and so on.
            xstp[0] = (this.vSamp[0] << 11) / this.maxVSamp;
            imgerr[0] = 0;
            imgstp[0] = (this.hSamp[0] << 11) / this.maxHSamp;

            xerr[1] = 0;
            xstp[1] = (this.vSamp[1] << 11) / this.maxVSamp;
            imgerr[1] = 0;
            imgstp[1] = (this.hSamp[1] << 11) / this.maxHSamp;

            xerr[2] = 0;
            xstp[2] = (this.vSamp[2] << 11) / this.maxVSamp;
            imgerr[2] = 0;
            imgstp[2] = (this.hSamp[2] << 11) / this.maxHSamp;
        }

        if (!mcu) {
            this.lineWidth = imageWidth;
        } else {
            // The last MCU of a row is only as wide as the image's leftover: width 100 with
            // 16-pixel MCUs gives 4, and an exact multiple gives a full 16.
            this.lineWidth = mcusRemaining == 0 ? imageWidth % (this.maxHSamp << 3) : this.maxHSamp << 3;

            if (this.lineWidth == 0) {
                this.lineWidth = this.maxHSamp << 3;
            }
        }

        int[] out = mcu ? this.mcuPixels : this.pixels;

        for (int i = 0; i < irow; i++) {
            if (imgrow + i < this.imageHeight) {
                if (this.scanCompCount == 3 || this.scanCompCount == 1) {
                    h = (imgrow + i) * this.imageWidth;

                    if (mcu) {
                        // Counts the MCUs left in the row, this one included; subtracting that
                        // many MCU widths from the padded width gives this MCU's left column. For
                        // width 100 and maxHSamp 2 the padded width is 112, so the first of 7 MCUs
                        // starts at 112 - 7*16 = 0 and the third at 32.
                        int mcuIndex = mcusRemaining / mcusPerInterval + 1;
                        int x = (blocksPerLine[0] + maxHSamp - 1) / maxHSamp * maxHSamp;
                        int x0 = (x << 3) - (mcuIndex * maxHSamp << 3);

                        h += x0;

                        // Only the first row's image offset is recorded; the rest of the MCU is
                        // addressed inside mcuPixels.
                        if (this.pendingPos == -1) {
                            this.pendingPos = h;
                        }
                        h = i * this.maxHSamp << 3;
                    }

                    // Each component's source row starts at its stepped row index times that
                    // buffer's row stride, which is hSamp*8 in MCU mode and blocksPerLine*8
                    // otherwise.
                    y0 = ((xerr[0] >> 11) * (mcu ? (hSamp[0] << 3) : (blocksPerLine[0] << 3)));
                    xerr[0] += xstp[0];
                    imgerr[0] = 0;
                    y1 = ((xerr[1] >> 11) * (mcu ? (hSamp[1] << 3) : (blocksPerLine[1] << 3)));
                    xerr[1] += xstp[1];
                    imgerr[1] = 0;
                    y2 = ((xerr[2] >> 11) * (mcu ? (hSamp[2] << 3) : (blocksPerLine[2] << 3)));
                    xerr[2] += xstp[2];
                    imgerr[2] = 0;

                    // With horizontal sampling 2, 1, 1, each chroma pair serves two luma samples.
                    // Red and blue add crTable and cbTable entries to luma, green subtracts
                    // (705*(Cb-128) + 1463*(Cr-128) + 1024) >> 11, and each channel is looked up
                    // in clampTable at offset 256.
                    if (hSamp[0] == 2 && hSamp[1] == 1 && hSamp[2] == 1) {
                        for (int j = 0; j < this.lineWidth >> 1; j++) {
                            int yy = compData[0][y0 + (j << 1)] & 255;
                            int cb = compData[1][y1 + j] & 255;
                            int cr = compData[2][y2 + j] & 255;


                            short crr = crTable[cr];
                            short cbb = cbTable[cb];
                            cb -= 128;
                            cr -= 128;
                            int cgadd = (705 * cb) + (1463 * cr);
                            cgadd = 1024 + cgadd >> 11;

                            short rr = clampTable[256 + yy + crr];
                            short gg = clampTable[256 + yy - cgadd];
                            short bb = clampTable[256 + yy + cbb];
                            out[h++] = (rr << 16 | gg << 8 | bb);

                            yy = compData[0][y0 + (j << 1) + 1] & 255;
                            rr = clampTable[256 + yy + crr];
                            gg = clampTable[256 + yy - cgadd];
                            bb = clampTable[256 + yy + cbb];
                            out[h++] = (rr << 16 | gg << 8 | bb);
                        }

                        // With an odd width the pair loop leaves one column; it is written only on
                        // the last MCU of a row or in full-row mode, taking luma at j - 1 and
                        // chroma at (j - 1) / 2. crTable is indexed with cr + 128 because 128 was
                        // subtracted just before.
                        if ((this.imageWidth & 1) != 0) {
                            if (mcusRemaining == 0) {
                                int j = mcu ? 8 * maxHSamp : imageWidth;
                                int yy = compData[0][y0 + j - 1] & 255;
                                int cb = compData[1][y1 + (j - 1 >> 1)] & 255;
                                int cr = compData[2][y2 + (j - 1 >> 1)] & 255;

                                short bb = clampTable[256 + yy + cbTable[cb]];

                                cb -= 128;
                                cr -= 128;
                                int cgadd = (705 * cb) + (1463 * cr);
                                cgadd = 1024 + cgadd >> 11;

                                short gg = clampTable[256 + yy - cgadd];
                                short rr = clampTable[256 + yy + crTable[cr + 128]];
                                out[h] = (rr << 16 | gg << 8 | bb);
                            }
                        }
                    } else if (this.scanCompCount == 1) {
                        // With one component, the luma value goes into all three channels.
                        for (int j = 0; j < this.lineWidth; j++) {
                            int yy = compData[0][y0 + j] & 255;
                            out[h++] = yy << 16 | yy << 8 | yy;
                        }
                    } else if (hSamp[0] == hSamp[1] && hSamp[1] == hSamp[2]) {
                        // With equal horizontal sampling there is one chroma sample per pixel,
                        // converted in the same way as above.
                        for (int j = 0; j < this.lineWidth; j++) {
                            int yy = compData[0][y0 + j] & 255;
                            int cb = compData[1][y1 + j] & 255;
                            int cr = compData[2][y2 + j] & 255;
                            int cgadd = 1024 + (705 * (cb - 128)) + (1463 * (cr - 128)) >> 11;
                            out[h++] = clampTable[256 + yy + crTable[cr]] << 16 | clampTable[256 + yy - cgadd] << 8 | clampTable[256 + yy + cbTable[cb]];
                        }
                    }
                }
            }
        }
    }

    /**
     * Load the delta-encoded clamp, chroma and
     * IDCT tables.
     */
    private static synchronized void loadTables() {
        // Loads the tables at most once per class, under the class lock, in this order: clamp (768
        // entries), Cr (256), Cb (256), zigzag (64) and idctScale (64), each entry a big-endian
        // short. Any failure clears clampTable so a later call tries again, and the stream is
        // closed either way.
        if (clampTable == null) {
            DataInputStream in = null;
            try {
                in = Network.openStream(1);
                clampTable = new short[768];
                crTable = new short[256];
                cbTable = new short[256];
                zigzag = new int[64];
                idctScale = new int[64];
                short acc;
                acc = 0;
                // Each entry is the running sum of the deltas read so far, with short wraparound;
                // for example, deltas 3, -1 and 5 give 3, 2 and 7.
                for (int num = 0; num < 768; num++) {
                    acc += in.readShort();
                    clampTable[num] = acc;
                }
                acc = 0;
                for (int num = 0; num < 256; num++) {
                    acc += in.readShort();
                    crTable[num] = acc;
                }
                acc = 0;
                for (int num = 0; num < 256; num++) {
                    acc += in.readShort();
                    cbTable[num] = acc;
                }
                acc = 0;
                for (int num = 0; num < 64; num++) {
                    acc += in.readShort();
                    zigzag[num] = acc;
                }

                acc = 0;
                for (int num = 0; num < 64; num++) {
                    acc += in.readShort();
                    idctScale[num] = acc;
                }
            } catch (Throwable t) {
                // tables that did not load are read again by the next decoder
                clampTable = null;
            } finally {
                Network.closeQuietly(in);
            }
        }
    }

    /**
     * Drops every shared table; because loadTables tests only clampTable, the next constructor
     * reads them all again.
     */
    public static void staticSuperCleaningRoutine() {
        clampTable = null;
        crTable = null;
        cbTable = null;
        zigzag = null;
        idctScale = null;

    }

    /**
     * Makes the same call as the static initializer.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fs");
    }

}
