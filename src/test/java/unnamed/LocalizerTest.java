/*
 * Checks how each Localizer turns the channel samples of one pixel into a packed ARGB colour. The
 * converters covered are inverted CMYK, a palette lookup, grey and an inverted one-bit mask. Each
 * sample is read at x = 1, y = 0.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class LocalizerTest {

    // samples[channel][y][x] of a 2x1 image
    private static int[][][] samples(int... channels) {
        // Only the pixel at x = 1 is set, and the pixel at x = 0 stays 0, so reading the wrong
        // pixel would show.
        int[][][] s = new int[channels.length][1][2];
        for (int c = 0; c < channels.length; c++) {
            s[c][0][1] = channels[c];
        }
        return s;
    }

    @Test
    void channelsOfAPixelBecomeItsColour() {
        Localizer cmyk = new CmykToRgbConverter();
        assertEquals(4, cmyk.getComponentCount());
        // stored inverted: 255 everywhere is no ink, white
        assertEquals(0xFFFFFFFF, cmyk.toRgb(samples(255, 255, 255, 255), 1, 0, null));
        // C, M and Y at 255 mean no ink, while K at 0 means full black ink once inverted, so the
        // result is black.
        assertEquals(0xFF000000, cmyk.toRgb(samples(255, 255, 255, 0), 1, 0, null));

        // 768 bytes: 256 reds, then 256 greens, then 256 blues. Entry 7 is set to red 10, green 20
        // and blue 30, which packs to 0x0A141E.
        byte[] palette = new byte[768];
        palette[7] = 10;
        palette[256 + 7] = 20;
        palette[512 + 7] = 30;
        assertEquals(0xFF0A141E, new PaletteLookup(palette).toRgb(samples(7), 1, 0, null));

        // The grey value 0x40 is copied into red, green and blue.
        assertEquals(0xFF404040, new GrayscaleFilter().toRgb(samples(0x40), 1, 0, null));
        // In the inverted mask, 0 is white and 1 is black.
        assertEquals(0xFFFFFFFF, new InvertedMaskSampler().toRgb(samples(0), 1, 0, null));
        assertEquals(0xFF000000, new InvertedMaskSampler().toRgb(samples(1), 1, 0, null));
    }
}
