/*
 * Feeds HistogramMatcher synthetic grey images and checks both the fit that matchHistogram returns
 * and the slope field it sets. A ramp over every level gives a fit of 1, and an image of one level
 * fits below 0.8.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class HistogramMatcherTest {

    /**
     * Builds an RGB image whose pixel (x, y) has grey level level(x, y) in all three channels.
     * Levels must stay within 0..255, or the shifts spill into the next channel.
     */
    private static BufferedImage grey(int w, int h, java.util.function.IntBinaryOperator level) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                int v = level.applyAsInt(x, y);
                img.setRGB(x, y, (v << 16) | (v << 8) | v);
            }
        }
        return img;
    }

    @Test
    void evenLevelsFitALine() {
        HistogramMatcher m = new HistogramMatcher();
        double fit = m.matchHistogram(grey(256, 4, (x, y) -> x));

        assertEquals(1.0, fit, 1e-3);
        // In the 256 x 4 ramp, each level occurs in exactly 4 of the 1024 pixels, so the histogram
        // is even.
        assertEquals(1.0 / 256, m.slope, 1e-4);
    }

    @Test
    void oneLevelFitsWorse() {
        HistogramMatcher m = new HistogramMatcher();
        assertTrue(m.matchHistogram(grey(16, 16, (x, y) -> 128)) < 0.8);
    }
}
