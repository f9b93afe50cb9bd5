/*
 * Tests GaussianBlur on RGB images: a single white pixel in a 21 by 21 black image spreads evenly
 * to both sides without reaching the corner, and a flat grey image keeps its value everywhere.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class GaussianBlurTest {

    private static int gray(BufferedImage img, int x, int y) {
        return img.getRGB(x, y) & 0xFF;
    }

    @Test
    void aBrightSpotIsSpreadAndAnEvenAreaStaysEven() {
        BufferedImage img = new BufferedImage(21, 21, BufferedImage.TYPE_INT_RGB);
        img.setRGB(10, 10, 0xFFFFFF);
        BufferedImage out = new GaussianBlur(3F).filter(img, null);
        assertTrue(gray(out, 10, 10) < 255);
        assertTrue(gray(out, 11, 10) > 0);
        assertEquals(gray(out, 9, 10), gray(out, 11, 10));
        // The corner lies 10 pixels from the spot in each direction and stays black.
        assertEquals(0, gray(out, 0, 0));

        BufferedImage even = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 8; x++) {
                even.setRGB(x, y, 0x808080);
            }
        }
        // 16 is twice the 8-pixel side, yet the corner and the border pixel (7, 3) keep 0x80, so
        // the border is not darkened.
        BufferedImage evenOut = new GaussianBlur(16F).filter(even, null);
        assertEquals(0x80, gray(evenOut, 0, 0));
        assertEquals(0x80, gray(evenOut, 7, 3));
    }
}
