/*
 * Encodes test images with javax.imageio, decodes them with JpegDecoder and compares the pixels
 * with javax.imageio's own decode. The cases cover odd sizes, restart intervals, halving,
 * grayscale, equal sampling, a header-only size query and input cut into two buffers. A corrupted
 * quantisation table must throw.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.MemoryCacheImageOutputStream;

import org.junit.Test;

public class JpegDecoderTest {

    /** A baseline colour JPEG by javax.imageio (4:2:0), with a restart interval if dri > 0. */
    private static byte[] jpeg(int w, int h, int dri) throws Exception {
        return jpeg(w, h, dri, BufferedImage.TYPE_INT_RGB, 2);
    }

    /** A grayscale JPEG, or a colour one whose luma is sampled ySampling times the chroma. */
    private static byte[] jpeg(int w, int h, int dri, int type, int ySampling) throws Exception {
        BufferedImage img = new BufferedImage(w, h, type);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // A gradient kept below 256 for every size used here, for example pixel (10, 5)
                // gives 0x1E0F1E.
                img.setRGB(x, y, x * 3 << 16 | y * 3 << 8 | (x + y) * 2);
            }
        }
        ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
        IIOMetadata meta = writer.getDefaultImageMetadata(new ImageTypeSpecifier(img), null);
        String format = meta.getNativeMetadataFormatName();
        IIOMetadataNode tree = (IIOMetadataNode) meta.getAsTree(format);
        // The first componentSpec is luma, and a factor of 2 in both directions gives 4:2:0
        // against the chroma's factor of 1.
        IIOMetadataNode luma = (IIOMetadataNode) tree.getElementsByTagName("componentSpec").item(0);
        luma.setAttribute("HsamplingFactor", String.valueOf(ySampling));
        luma.setAttribute("VsamplingFactor", String.valueOf(ySampling));
        meta.setFromTree(format, tree);
        if (dri > 0) {
            IIOMetadataNode node = new IIOMetadataNode("dri");
            node.setAttribute("interval", String.valueOf(dri));
            IIOMetadataNode markers = (IIOMetadataNode) tree.getElementsByTagName("markerSequence").item(0);
            // The DRI node goes at the head of the marker sequence, so the interval is set before
            // the scan the writer emits.
            markers.insertBefore(node, markers.getFirstChild());
            meta.setFromTree(format, tree);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        MemoryCacheImageOutputStream out = new MemoryCacheImageOutputStream(bytes);
        writer.setOutput(out);
        writer.write(new IIOImage(img, null, meta));
        out.close();
        return bytes.toByteArray();
    }

    private static int find(byte[] data, int marker) {
        // Starts past the two SOI bytes and assumes the marker is present, since there is no bound
        // on the search.
        int i = 2;
        while (!((data[i] & 255) == 0xFF && (data[i + 1] & 255) == marker)) {
            i++;
        }
        return i;
    }

    private static JpegDecoder decode(byte[] data, int reduce) {
        JpegDecoder d = new JpegDecoder();
        // A decode that used every byte returns 0.
        assertEquals(0, d.decode(data, 0, data.length, reduce, false));
        return d;
    }

    /** The decode matches javax.imageio's decode of the same file within a small tolerance. */
    private static void assertLikeImageIo(byte[] data, JpegDecoder d) throws Exception {
        BufferedImage ref = ImageIO.read(new ByteArrayInputStream(data));
        assertEquals(ref.getWidth(), d.scaledWidth);
        assertEquals(ref.getHeight(), d.scaledHeight);
        long sum = 0;
        int max = 0;
        for (int i = 0; i < d.pixels.length; i++) {
            int a = d.pixels[i];
            // A grayscale reference has one band, so its sample is copied into all three channels
            // by multiplying by 0x010101.
            int b = ref.getRaster().getNumBands() == 1
                    ? ref.getRaster().getSample(i % d.scaledWidth, i / d.scaledWidth, 0) * 0x010101
                    : ref.getRGB(i % d.scaledWidth, i / d.scaledWidth);
            for (int s = 0; s < 24; s += 8) {
                int e = Math.abs((a >> s & 255) - (b >> s & 255));
                sum += e;
                max = Math.max(max, e);
            }
        }
        // The mean error per channel must stay under 1 and no channel may differ by more than 8.
        assertTrue("mean " + sum / (3.0 * d.pixels.length), sum < 3 * d.pixels.length);
        assertTrue("max " + max, max <= 8);
    }

    @Test
    public void decodesLikeImageIo() throws Exception {
        byte[] data = jpeg(64, 48, 0);
        assertLikeImageIo(data, decode(data, 0));
    }

    @Test
    public void headerOnlyGivesTheSize() throws Exception {
        byte[] data = jpeg(70, 30, 0);
        // The size comes back as width << 16 | height: 70 << 16 | 30 = 4587550.
        assertEquals(70 << 16 | 30, new JpegDecoder().decode(data, 0, data.length, 0, true));
    }

    @Test
    public void oddWidthAndRestartIntervals() throws Exception {
        byte[] data = jpeg(37, 21, 0);
        assertLikeImageIo(data, decode(data, 0));
        data = jpeg(40, 40, 2);
        // 0xD0 is RST0, the first restart marker, so the decoder must cross restart intervals.
        assertTrue(find(data, 0xD0) > 0); // restart markers are there
        assertLikeImageIo(data, decode(data, 0));
    }

    @Test
    public void reduceTakesEveryOtherPixel() throws Exception {
        byte[] data = jpeg(37, 21, 0);
        JpegDecoder full = decode(data, 0);
        JpegDecoder half = decode(data, 1);
        // With reduce 1 the sizes are halved and rounded down: 37 / 2 = 18 and 21 / 2 = 10.
        assertEquals(18, half.scaledWidth);
        assertEquals(10, half.scaledHeight);
        for (int y = 0; y < 10; y++) {
            for (int x = 0; x < 18; x++) {
                // Half-size pixel (x, y) is full-size pixel (2x, 2y) in rows 37 wide.
                assertEquals(full.pixels[2 * y * 37 + 2 * x], half.pixels[y * 18 + x]);
            }
        }
    }

    /** A single-component scan, and colour sampled alike in all components, in full and reduced. */
    @Test
    public void grayscaleAndEqualSampling() throws Exception {
        byte[][] files = {jpeg(37, 21, 0, BufferedImage.TYPE_BYTE_GRAY, 1), jpeg(37, 21, 0, BufferedImage.TYPE_INT_RGB, 1)};
        for (byte[] data : files) {
            JpegDecoder full = decode(data, 0);
            assertLikeImageIo(data, full);
            JpegDecoder half = decode(data, 1);
            for (int i = 0; i < half.pixels.length; i++) {
                // The same mapping with the row widths written out: 18 for the half image, 37 for
                // the full one.
                assertEquals(full.pixels[2 * (i / 18) * 37 + 2 * (i % 18)], half.pixels[i]);
            }
        }
    }

    /** A buffer cut in a table or in the scan returns the bytes it left; fed again from there it completes. */
    @Test
    public void shortBufferReturnsTheBytesNotUsed() throws Exception {
        byte[] data = jpeg(64, 48, 0);
        int[] pixels = decode(data, 0).pixels;
        // One cut falls 10 bytes into the Huffman table segment, the other 100 bytes before the
        // end, inside the scan.
        int[] cuts = {find(data, 0xC4) + 10, data.length - 100};
        for (int i = 0; i < 2; i++) {
            JpegDecoder d = new JpegDecoder();
            int left = d.decode(data, 0, cuts[i], 0, false);
            assertTrue(left >= 0 && left < 100);
            // Resuming at cuts[i] - left re-feeds the bytes the first call did not use.
            int from = cuts[i] - left;
            assertEquals(0, d.decode(data, from, data.length - from, 0, false));
            assertArrayEquals(pixels, d.pixels);
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void badQuantisationTableThrows() throws Exception {
        byte[] data = jpeg(16, 16, 0);
        // The byte after the DQT length holds precision and table number, and 7 names table 7,
        // outside the 0 to 3 JPEG allows.
        data[find(data, 0xDB) + 4] = 7;
        new JpegDecoder().decode(data, 0, data.length, 0, false);
    }
}
