/*
 * Checks IndexedImageEncoder: pixels become palette indices packed at a bit depth chosen from the
 * palette size. Rows are stored bottom-up, each padded to four bytes, and the palette is written
 * four bytes per color.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.jupiter.api.Test;

class IndexedImageEncoderTest {

    @Test
    void encodesRowsBottomUpPackedAndPadded() {
        IntTable palette = new IntTable(new int[] { 0x000000, 0xFFFFFF });
        BufferedImage image = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 0xFFFFFF); // top row: white, black, black
        image.setRGB(2, 1, 0xFFFFFF); // bottom row: black, black, white
        ImageEncoder encoder = new IndexedImageEncoder(palette);

        assertEquals(1, encoder.getFormatCode());
        // One bit per pixel: the bottom row, black black white, packs as bits 001 into the high
        // end of a byte, giving 0x20 followed by 3 padding bytes. The top row, white black black,
        // gives 0x80 and 3 padding bytes.
        assertArrayEquals(new byte[] { 0x20, 0, 0, 0, (byte) 0x80, 0, 0, 0 }, encoder.encode(image));
    }

    @Test
    void bitsPerPixelFollowTheSizeOfThePalette() {
        // 16 colors fit in 4 bits; a 17th needs more, and the encoder steps up to 8.
        assertEquals(4, new IndexedImageEncoder(new IntTable(new int[16])).getBitsPerPixel());
        assertEquals(8, new IndexedImageEncoder(new IntTable(new int[17])).getBitsPerPixel());
    }

    @Test
    void writesThePaletteAsBlueGreenRedZero() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageEncoder encoder = new IndexedImageEncoder(new IntTable(new int[] { 0x123456 }));
        encoder.write(new ByteSink(bytes));
        // 0x123456 is written as blue 0x56, green 0x34, red 0x12, then a zero byte.
        assertArrayEquals(new byte[] { 0x56, 0x34, 0x12, 0 }, bytes.toByteArray());
        assertEquals(1, encoder.getPriority());
    }
}
