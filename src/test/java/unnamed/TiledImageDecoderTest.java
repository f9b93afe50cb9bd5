/*
 * Checks TiledImageDecoder, which feeds strip bytes through decompression and a predictor into a
 * gray PixelWriter and then into a 3 by 2 BufferedImage. The helper decode turns each strip into a
 * ByteSegment laid out by StripLayoutA with one row per strip. The tests cover raw strips, the
 * horizontal predictor with PackBits, and 1-bit rows padded to whole bytes.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class TiledImageDecoderTest {

    /**
     * Each strip array becomes one segment that starts at offset 0 and covers its whole length.
     */
    private static BufferedImage decode(int predictor, int compression, byte[]... strips) throws Exception {
        ByteBackedSegment[] segments = new ByteBackedSegment[strips.length];
        for (int i = 0; i < strips.length; i++) {
            segments[i] = new ByteSegment(0, strips[i].length, strips[i]);
        }
        PixelWriter gray = new InvertedGrayPixelWriter(1, 1, new int[] {8}, 1, 3, 2, false);
        BufferedImage image = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
        // The argument after the compression, and the count given to StripLayoutA, match the rows
        // each strip holds: 1 here, with one strip per row.
        new TiledImageDecoder(gray, 8, new int[] {8}, predictor, 1, 3, 2, compression, 1,
                new StripLayoutA(segments, 1)).writeImage(image);
        return image;
    }

    private static int gray(BufferedImage image, int x, int y) {
        // The writer fills gray, so the blue byte alone gives the sample value.
        return image.getRGB(x, y) & 0xFF;
    }

    @Test
    void readsUncompressedStripsRowByRow() throws Exception {
        // Compression 1 with predictor 1 copies the bytes as they are: strip 0 is row 0 and strip
        // 1 is row 1.
        BufferedImage image = decode(1, 1, new byte[] {0, 100, (byte) 200}, new byte[] {7, 8, 9});
        assertEquals(100, gray(image, 1, 0));
        assertEquals(200, gray(image, 2, 0));
        assertEquals(9, gray(image, 2, 1));
    }

    @Test
    void undoesTheHorizontalPredictorAndPackBits() throws Exception {
        // each row: 10, then differences +5, +5; PackBits literal runs of 3 bytes
        byte[] row = {2, 10, 5, 5};
        BufferedImage image = decode(2, 32773, row, row);
        assertEquals(10, gray(image, 0, 1));
        assertEquals(15, gray(image, 1, 1));
        assertEquals(20, gray(image, 2, 1));
    }

    @Test
    void sizesAPackedStripByItsByteAlignedRows() throws Exception {
        // 1-bit, 3 pixels a row padded to a byte: 101 -> 0xA0, 011 -> 0x60; one PackBits literal run of 2 bytes
        byte[] strip = {1, (byte) 0xA0, 0x60};
        PixelWriter gray = new InvertedGrayPixelWriter(1, 1, new int[] {1}, 1, 3, 2, false);
        BufferedImage image = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
        new TiledImageDecoder(gray, 1, new int[] {1}, 1, 1, 3, 2, 32773, 2,
                new StripLayoutA(new ByteBackedSegment[] {new ByteSegment(0, 3, strip)}, 2)).writeImage(image);
        // 0xA0 gives row 0 the bits 1, 0, 1 and 0x60 gives row 1 the bits 0, 1, 1. A set bit
        // becomes 255 and a clear bit becomes 0.
        assertEquals(255, gray(image, 0, 0));
        assertEquals(0, gray(image, 1, 0));
        assertEquals(0, gray(image, 0, 1));
        assertEquals(255, gray(image, 2, 1));
    }
}
