/*
 * Tests ColorConverter by taking sample colors from packed RGB into HSV, HSL, XYZ and Lab objects
 * and back, expecting the same 24 bits. It also checks the hue and saturation some colors map to,
 * and the CMYK conversions in their double and int forms.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ColorConverterTest {

    /**
     * Primaries, a mixed colour, a mid grey, white and black, so the round trips meet zero chroma
     * and both ends of the range.
     */
    private static final int[] COLORS = { 0xff0000, 0x00ff00, 0x0000ff, 0x123456, 0xc08040, 0x808080, 0xffffff, 0x000000 };

    @Test
    void rgbSurvivesTheRoundTripsThroughHsvHslXyzAndLab() {
        for (int rgb : COLORS) {
            // The result is masked to 24 bits, so the alpha byte the converter sets takes no part
            // in the comparison.
            assertEquals(rgb, ColorConverter.hsvObjectToRgb(ColorConverter.rgbToHsv(rgb)) & 0xffffff, "hsv " + Integer.toHexString(rgb));
            assertEquals(rgb, ColorConverter.hslObjectToRgb(ColorConverter.rgbToHsl(rgb)) & 0xffffff, "hsl " + Integer.toHexString(rgb));
            assertEquals(rgb, ColorConverter.xyzObjectToRgb(ColorConverter.rgbToXyz(rgb)) & 0xffffff, "xyz " + Integer.toHexString(rgb));
            XyzColor xyz = ColorConverter.rgbToXyz(rgb);
            // Lab is reached only through XYZ, so this trip runs RGB, XYZ, Lab, XYZ, RGB.
            assertEquals(rgb, ColorConverter.xyzObjectToRgb(ColorConverter.labObjectToXyz(ColorConverter.xyzObjectToLab(xyz))) & 0xffffff,
                    "lab " + Integer.toHexString(rgb));
        }
    }

    @Test
    void hueOfThePrimariesAndGreys() {
        // Hue in xCoord is a fraction of a full turn: red 0, green a third, blue two thirds.
        assertEquals(0.0, ColorConverter.rgbToHsl(0xff0000).xCoord, 1e-9);
        assertEquals(1.0 / 3.0, ColorConverter.rgbToHsl(0x00ff00).xCoord, 1e-9);
        assertEquals(2.0 / 3.0, ColorConverter.rgbToHsl(0x0000ff).xCoord, 1e-9);
        // a grey has no hue and no saturation
        HslColor grey = ColorConverter.rgbToHsl(0x808080);
        // A delta of zero: the grey's hue and saturation must be exactly 0.
        assertEquals(0.0, grey.xCoord, 0.0);
        assertEquals(0.0, grey.yCoord, 0.0);
    }

    @Test
    void cmykConversionsKeepToTheRgbRangeWithFullAlpha() {
        // Both forms put 0xff in the alpha byte; no ink gives white and full black gives black.
        assertEquals(0xffffffff, ColorConverter.cmykToRgb(0, 0, 0, 0));
        assertEquals(0xff000000, ColorConverter.cmykIntsToRgb(0, 0, 0, 255));
        // the black scales the ink in the integer form too, as in the double one
        assertEquals(0xff219b9b, ColorConverter.cmykToRgb(200, 0, 0, 100));
        // Red is (255 - 200) * (255 - 100) / 255 = 33, or 0x21; green and blue are 255 * 155 / 255
        // = 155, or 0x9b.
        assertEquals(0xff219b9b, ColorConverter.cmykIntsToRgb(200, 0, 0, 100));
        // the black scales the remaining ink: half cyan on half black leaves a quarter of red
        assertEquals(0xff3f7f7f, ColorConverter.cmykIntsToRgb(128, 0, 0, 128));
    }
}
