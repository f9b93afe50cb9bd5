package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class ByteImageBufferTest {

    // a pixel of an image with alpha is read past its alpha byte, as getArgb reads it
    @Test
    void thePixelsOfAnImageWithAlphaSkipTheAlpha() {
        BufferedImage image = new BufferedImage(2, 1, BufferedImage.TYPE_4BYTE_ABGR);
        image.setRGB(1, 0, 0x80306090);
        ByteImageBuffer buffer = new ByteImageBuffer(image);
        assertArrayEquals(new int[] { 0x30, 0x60, 0x90 }, buffer.getRgb(1, 0));
        assertEquals((0x30 * 2 + 0x60 * 3 + 0x90) / 6, buffer.getGray(1, 0));
    }
}
