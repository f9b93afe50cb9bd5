/*
 * Checks HslColor2's conversions between hue in degrees, saturation and lightness in percent, and
 * java.awt.Color. It also checks the complement and darker colours, and that out-of-range
 * arguments throw IllegalArgumentException.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Color;

import org.junit.jupiter.api.Test;

class HslColor2Test {

    @Test
    void convertsBetweenHslAndRgb() {
        assertEquals(Color.RED, HslColor2.hslToColor(0, 100, 50));
        // Hue 480 gives the same green as 480 - 360 = 120, so hue wraps around the circle.
        assertEquals(Color.GREEN, HslColor2.hslToColor(480, 100, 50));
        assertArrayEquals(new float[] { 240, 100, 50 }, HslColor2.colorToHsl(Color.BLUE), 1e-4f);

        HslColor2 red = new HslColor2(Color.RED);
        assertEquals(Color.CYAN, red.complement());
        // Halving red's lightness from 50 to 25 gives a channel of 255 × 0.5 = 127.5, which
        // appears as 128.
        assertEquals(new Color(128, 0, 0), red.darker(50));
    }

    @Test
    void refusesValuesOutsideTheirRange() {
        // Saturation 120 is above 100, lightness -1 is below 0, and alpha 2 is out of its range.
        assertThrows(IllegalArgumentException.class, () -> HslColor2.hslToColor(0, 120, 50));
        assertThrows(IllegalArgumentException.class, () -> HslColor2.hslToColor(0, 50, -1));
        assertThrows(IllegalArgumentException.class, () -> HslColor2.hslaToColor(0, 50, 50, 2));
    }
}
