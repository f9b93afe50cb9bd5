/*
 * Tests GaussianBlurFilter on ARGB images. One white pixel on black spreads symmetrically, dims at
 * the centre and keeps its total brightness; a flat semi-transparent row stays flat to its ends;
 * and clearing the alpha field makes the output opaque.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class GaussianBlurFilterTest {

    private static int blue(BufferedImage img, int x, int y) {
        // The low byte of getRGB is the blue channel, used here as the pixel's brightness.
        return img.getRGB(x, y) & 0xff;
    }

    @Test
    void spreadsAPointEvenlyAndKeepsItsEnergy() {
        BufferedImage src = new BufferedImage(9, 9, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 9; y++) {
            for (int x = 0; x < 9; x++) {
                src.setRGB(x, y, 0xff000000);
            }
        }
        src.setRGB(4, 4, 0xffffffff);
        BufferedImage dst = new GaussianBlurFilter(2).filter(src, null);
        int center = blue(dst, 4, 4);
        // The white pixel loses brightness to its neighbours but stays above them.
        assertTrue(center < 255 && center > blue(dst, 5, 4));
        assertEquals(blue(dst, 3, 4), blue(dst, 5, 4));
        assertEquals(blue(dst, 4, 3), blue(dst, 4, 5));
        assertEquals(blue(dst, 3, 3), blue(dst, 5, 5));
        int sum = 0;
        for (int y = 0; y < 9; y++) {
            for (int x = 0; x < 9; x++) {
                sum += blue(dst, x, y);
            }
        }
        // The 81 blue values add up to about the 255 that the single white pixel held, within 12.
        assertEquals(255, sum, 12);
        assertEquals(0xff, dst.getRGB(0, 0) >>> 24);
    }

    @Test
    void clampsAtTheEdgesAndCanDropAlpha() {
        BufferedImage src = new BufferedImage(4, 1, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 4; x++) {
            src.setRGB(x, 0, 0x80ffffff);
        }
        GaussianBlurFilter filter = new GaussianBlurFilter(1);
        // a flat image stays flat when the edges are clamped
        BufferedImage dst = filter.filter(src, null);
        for (int x = 0; x < 4; x++) {
            assertEquals(0xff, blue(dst, x, 0));
        }
        filter.alpha = false;
        dst = filter.filter(src, null);
        // The source alpha is 0x80, yet with alpha off the output's top byte is 0xff.
        assertEquals(0xff, dst.getRGB(0, 0) >>> 24);
    }
}
