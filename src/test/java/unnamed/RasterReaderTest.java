/*
 * Reads small bitmap and graymap rasters, written as text or as packed bytes, into an ARGB image
 * through readIntoImage and compares the pixels. In the bitmap readers 1 is black and 0 is white.
 * Input that ends too soon must raise IOException.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class RasterReaderTest {

    /**
     * Opaque black and white in ARGB.
     */
    private static final int B = 0xFF000000;
    private static final int W = 0xFFFFFFFF;

    /**
     * The image takes its size from the reader's own width and height, and getRGB returns the
     * pixels row by row.
     */
    private static int[] pixels(RasterReader reader, byte[] data) throws IOException {
        BufferedImage img = new BufferedImage(reader.width, reader.height, BufferedImage.TYPE_INT_ARGB);
        reader.readIntoImage(img, new ByteArrayInputStream(data));
        return img.getRGB(0, 0, reader.width, reader.height, null, 0, reader.width);
    }

    @Test
    void plainSamplesAreTokensAndCommentsAreSkipped() throws IOException {
        // The digits on the comment line must not be read as samples, which leaves six samples for
        // a 3 by 2 image.
        byte[] bits = "1 0 1\n# comment 1 1\n0 1 0\n".getBytes(StandardCharsets.US_ASCII);
        assertArrayEquals(new int[] { B, W, B, W, B, W }, pixels(new BitStreamReader(3, 2, false), bits));
        // a comment straight after a sample
        bits = "1 0 1# comment 1 1\n0 1 0\n".getBytes(StandardCharsets.US_ASCII);
        assertArrayEquals(new int[] { B, W, B, W, B, W }, pixels(new BitStreamReader(3, 2, false), bits));

        byte[] grays = "0 128\t255".getBytes(StandardCharsets.US_ASCII);
        // 128 comes out as gray 0x80 on each channel, and 255 as white.
        assertArrayEquals(new int[] { B, 0xFF808080, W }, pixels(new IntCodec(3, 1, false, 3), grays));
    }

    /**
     * 0xA0 is 1010 0000 and 0x40 is 0100 0000: each row starts at the high bit of a new byte, and
     * the five low bits of each byte are skipped.
     */
    @Test
    void packedBitsStartAfreshOnEachRow() throws IOException {
        // row 0: 1 0 1 (the rest of the byte is padding), row 1: 0 1 0
        assertArrayEquals(new int[] { B, W, B, W, B, W },
                pixels(new BitStreamReader(3, 2, true), new byte[] { (byte) 0xA0, (byte) 0x40 }));
    }

    @Test
    void truncatedRasterFails() {
        // Three samples for a 2 by 2 image are one short.
        assertThrows(IOException.class, () -> pixels(new IntCodec(2, 2, false, 2), "1 2 3".getBytes(StandardCharsets.US_ASCII)));
        // Two packed rows of 8 bits need two bytes, but only one is given.
        assertThrows(IOException.class, () -> pixels(new BitStreamReader(8, 2, true), new byte[] { 1 }));
    }
}
