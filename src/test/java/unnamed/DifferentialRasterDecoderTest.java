/*
 * Builds a small code table and decodes a 4 by 3 raster of packed codes with it. The test checks
 * the 16-bit samples, three per pixel. Each difference is added to the same colour two columns
 * back, and the first two pixels of a row build on the pixel two rows up, or on 0 in the first two
 * rows.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.awt.image.DataBufferUShort;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

class DifferentialRasterDecoderTest {

    /** Code table of 12-bit lookups: difference length 0 "0", 2 "10", 12 "11"; the others are overwritten. */
    private static LzwTableDecoder table() throws IOException {
        // Each difference length 0 to 12 has one minimum, written as a short, and one code length,
        // written as a byte. All minima come first and then all lengths, the layout readTable is
        // given.
        int[] minima = { 0, 2048, 2048, 3072, 3072, 3072, 3072, 3072, 3072, 3072, 3072, 3072, 3072 };
        int[] lengths = { 1, 12, 2, 12, 12, 12, 12, 12, 12, 12, 12, 12, 2 };
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        for (int m : minima) {
            out.writeShort(m);
        }
        for (int l : lengths) {
            out.writeByte(l);
        }
        LzwTableDecoder decoder = new LzwTableDecoder();
        decoder.readTable(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        return decoder;
    }

    @Test
    void differencesAddUpPerColourAlongTheRowAndFromTwoRowsUp() throws IOException {
        DifferentialRasterDecoder decoder = new DifferentialRasterDecoder();
        decoder.setSource(table());
        decoder.setWidth(4);
        decoder.setHeight(3);
        decoder.setDataOffset(1);
        // row 0: +2 +3000 0 -3; row 1: +2 0 +2 0; row 2: +2 0 0 0
        ImageInputWrapper in = new ImageInputWrapper(new MemoryCacheImageInputStream(new ByteArrayInputStream(
                new byte[] { 0x55, (byte) 0xAE, (byte) 0xEE, 0x11, 0x4A, 0x50 })));
        // A 4 by 3 raster with three samples per pixel gives 36 unsigned shorts.
        short[] data = ((DataBufferUShort) decoder.decodeRaster(in, new PackedImageReader(new HeaderMagicReaderSpi(), null))
                .getDataBuffer()).getData();

        // Trace: row 0 puts 2 and 3000 in its first two pixels, then 2 + 0 and 3000 - 3 two
        // columns on. Row 2 builds on row 0: 2 + 2 = 4 and 3000 + 0. Each value goes to its
        // pixel's red, green or blue slot by its place in the 2 by 2 pattern: red and green on
        // even rows, green and blue on odd rows.
        assertArrayEquals(new short[] {
                2, 0, 0, 0, 3000, 0, 2, 0, 0, 0, 2997, 0,
                0, 2, 0, 0, 0, 0, 0, 4, 0, 0, 0, 0,
                4, 0, 0, 0, 3000, 0, 4, 0, 0, 0, 3000, 0 }, data);
    }
}
