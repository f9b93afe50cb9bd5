/*
 * Feeds EmbeddedImageReader bytes that no image reader recognises and checks that they are taken
 * as 3-byte RGB pixels starting at the given offset, with the alpha set to opaque. A size that
 * needs more bytes than the stream holds throws IOException.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

class EmbeddedImageReaderTest {

    @Test
    void dataNoImageReaderKnowsAreTakenAsRgbBytes() throws IOException {
        ImageInputWrapper in = new ImageInputWrapper(new MemoryCacheImageInputStream(new ByteArrayInputStream(
                new byte[] { 9, 9, 9, 9, 0x10, 0x20, 0x30, (byte) 0xFF, 0, (byte) 0x80 })));
        // The four leading 9s are skipped, and the 6 bytes after them fill a 2 by 1 image: 10 20
        // 30 for the first pixel and FF 00 80 for the second.
        BufferedImage image = new EmbeddedImageReader(in, 4, 6, 2, 1).readImage(in);

        assertEquals(0xFF102030, image.getRGB(0, 0));
        assertEquals(0xFFFF0080, image.getRGB(1, 0));
        // a preview said to be larger than the file
        assertThrows(IOException.class, () -> new EmbeddedImageReader(in, 4, 6, 2, 2).readImage(in));
    }
}
