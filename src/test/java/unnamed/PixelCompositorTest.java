/*
 * Checks PixelCompositor's per-channel blend modes, opacity mixing, channel clamping and
 * per-channel colour tolerance on packed ARGB ints.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PixelCompositorTest {

    @Test
    void opaqueModesCombineEachChannel() {
        int layer = 0xFF204060;
        int base = 0xFFF08010;
        // 0x20 + 0xF0 clamps to 0xFF, 0x40 + 0x80 = 0xC0 and 0x60 + 0x10 = 0x70.
        assertEquals(0xFFFFC070, PixelCompositor.blendOpaque(layer, base, PixelCompositor.MODE_ADD));
        assertEquals(0xFF204010, PixelCompositor.blendOpaque(layer, base, PixelCompositor.MODE_DARKEN));
        // Base minus layer, with 0x10 - 0x60 clamped to 0.
        assertEquals(0xFFD04000, PixelCompositor.blendOpaque(layer, base, PixelCompositor.MODE_SUBTRACT));
        // (0x20 + 0xF0) / 2 = 0x88, and likewise 0x60 and 0x38.
        assertEquals(0xFF886038, PixelCompositor.blendOpaque(layer, base, PixelCompositor.MODE_AVERAGE));
        assertEquals(layer, PixelCompositor.blendOpaque(layer, base, PixelCompositor.MODE_NONE));
    }

    @Test
    void opacityMixesTheLayerOverTheBase() {
        // a transparent layer leaves the base, a half one lands half way
        assertEquals(0xFF000000, PixelCompositor.blend(0x00FFFFFF, 0xFF000000, PixelCompositor.MODE_NORMAL, 255));
        // Opacity 128 of 255 carries white over black to 0x80 on each channel.
        assertEquals(0xFF808080, PixelCompositor.blend(0xFFFFFFFF, 0xFF000000, PixelCompositor.MODE_NORMAL, 128));
    }

    @Test
    void channelsAreClampedAndToleranceIsPerChannel() {
        assertEquals(0, PixelCompositor.clampChannel(-4));
        assertEquals(255, PixelCompositor.clampChannel(300));
        assertEquals(255, PixelCompositor.interpolateChannel(0, 400, 1f));
        // Channel differences 2, 2 and 3 are all within 3, and the differing alpha bytes have no
        // effect.
        assertEquals(true, PixelCompositor.isWithinTolerance(0xFF102030, 0x00122233, 3));
        assertEquals(false, PixelCompositor.isWithinTolerance(0xFF102030, 0xFF102034, 3));
    }
}
