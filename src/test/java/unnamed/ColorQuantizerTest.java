package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class ColorQuantizerTest {

    private static BufferedImage image(int... argb) {
        BufferedImage img = new BufferedImage(argb.length, 1, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < argb.length; x++) {
            img.setRGB(x, 0, argb[x]);
        }
        return img;
    }

    @Test
    void medianCutMapsEachColourToTheAverageOfItsBox() throws Exception {
        // Two dark reds two steps apart and one far light red: with two palette slots the two
        // darks share a box.
        int dark1 = 0xFF100000, dark2 = 0xFF120000, light = 0xFFF00000;
        AbstractIndex palette = new ColorQuantizer(true).quantize(image(dark1, dark2, light, light), 2, false);
        assertEquals(2, palette.size());
        int darkIndex = palette.indexOf(dark1);
        assertEquals(darkIndex, palette.indexOf(dark2));
        int lightIndex = palette.indexOf(light);
        assertTrue(darkIndex != lightIndex);
        // 0x10 and 0x12 average to 0x11; the light red keeps its exact value because its box holds
        // only that colour.
        assertEquals(0xFF110000, palette.valueAt(darkIndex));
        assertEquals(light, palette.valueAt(lightIndex));
    }

    @Test
    void fewColoursKeepTheirExactValuesOpaque() throws Exception {
        // With fewer colours than slots each keeps its RGB, but the half-transparent one comes
        // back with alpha 0xFF and is looked up that way.
        AbstractIndex palette = new ColorQuantizer(true).quantize(image(0x80123456, 0xFF654321), 4, false);
        assertEquals(2, palette.size());
        assertEquals(0xFF654321, palette.valueAt(palette.indexOf(0xFF654321)));
        assertEquals(0xFF123456, palette.valueAt(palette.indexOf(0xFF123456)));
    }
}
