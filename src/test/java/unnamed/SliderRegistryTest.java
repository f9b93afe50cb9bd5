/*
 * Checks that the registry is one shared instance, and that its slider "3" has group 3's palette
 * colour and the range 0..1. An unknown name must give null. The tests also check which pairs of
 * values count as compatible.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import solvazo.Palette;

class SliderRegistryTest {

    @Test
    void registryHoldsTheSlidersOfEachPaletteGroup() {
        SliderRegistry registry = SliderRegistry.getInstance();
        assertSame(registry, SliderRegistry.getInstance());
        // the first slider of group 3 is its 0..1 row in the group's palette colour
        ChartSeries first = registry.findItem("3");
        assertEquals(Palette.getPaletteColor(3), first.getColor());
        assertEquals(0.0, first.getMinValue());
        assertEquals(1.0, first.getMaxValue());
        assertNull(registry.findItem("no such slider"));
    }

    @Test
    void valuesOfTheSameWholePartOrTheOldSixAreCompatible() {
        assertTrue(SliderRegistry.isCompatible(6.2, 6.9));
        // Order matters: 12 against 6 is accepted but 6 against 12 is not, and 9 against 6 fails.
        assertTrue(SliderRegistry.isCompatible(12, 6));
        assertFalse(SliderRegistry.isCompatible(6, 12));
        assertFalse(SliderRegistry.isCompatible(9, 6));
    }
}
