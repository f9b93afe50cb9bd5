/*
 * Checks InterlaceSeekReader.decodeRaster on a 2 by 4 image. The even rows come from the start of
 * the file and the odd rows from offset 1024, and the rows are interleaved into one
 * three-sample-per-pixel buffer.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.awt.image.DataBufferUShort;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

class InterlaceSeekReaderTest {

    @Test
    void evenRowsComeFirstAndOddRowsFromTheNextKilobyte() throws IOException {
        byte[] file = new byte[1030];
        // Three bytes per row hold two packed values: 00 10 02 splits into 0x001 and 0x002, so row
        // 0 holds 1 and 2, and row 2 (bytes 30 04) holds 3 and 4.
        System.arraycopy(new byte[] { 0, 0x10, 2, 0, 0x30, 4 }, 0, file, 0, 6);
        System.arraycopy(new byte[] { 0, 0x50, 6, 0, 0x70, 8 }, 0, file, 1024, 6);
        InterlaceSeekReader decoder = new InterlaceSeekReader();
        decoder.setWidth(2);
        decoder.setHeight(4);
        ImageInputWrapper in = new ImageInputWrapper(new MemoryCacheImageInputStream(new ByteArrayInputStream(file)));
        short[] data = ((DataBufferUShort) decoder.decodeRaster(in, new PackedImageReader(new HeaderMagicReaderSpi(), null))
                .getDataBuffer()).getData();

        // Even rows place their values in sample 0 of the first pixel and sample 1 of the second;
        // odd rows use sample 1 and sample 2.
        assertArrayEquals(new short[] {
                1, 0, 0, 0, 2, 0,
                0, 5, 0, 0, 0, 6,
                3, 0, 0, 0, 4, 0,
                0, 7, 0, 0, 0, 8 }, data);
    }
}
