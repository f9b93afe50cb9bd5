/*
 * Checks a store of default, tile, component and tile-component values, looked up so that the most
 * specific one wins, and its test for any non-zero value. Also checks the parser of tile index
 * lists and ranges, and that a tile-only store refuses component values.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CountingFilterTest {

    /**
     * Kinds passed to the constructor: 2 takes values per tile and per component, 1 per tile only.
     */
    private static final byte TILE_COMP = 2;
    private static final byte TILE_ONLY = 1;

    @Test
    void findsANonZeroValueInTheDefaultOrATile() {
        CountingFilter f = new CountingFilter(3, 2, TILE_COMP);
        f.K_6(0);
        assertFalse(f.K_7());

        f.h(2, 5);
        assertTrue(f.K_7());
        assertEquals(5, f.K_4(2, 1));
        assertEquals(0, f.K_4(1, 1));
    }

    @Test
    void theMostSpecificValueApplies() {
        CountingFilter f = new CountingFilter(2, 2, TILE_COMP);
        f.K_6(1);
        f.K(1, 2);       // component 1
        f.h(0, 3);       // tile 0
        f.K(0, 1, 4);    // tile 0, component 1

        // Trace: tile 0 component 1 has its own 4; tile 0 component 0 falls back to tile 0's 3;
        // tile 1 component 1 to component 1's 2; tile 1 component 0 to the default 1.
        assertEquals(4, f.K_4(0, 1));
        assertEquals(3, f.K_4(0, 0));
        assertEquals(2, f.K_4(1, 1));
        assertEquals(1, f.K_4(1, 0));
    }

    @Test
    void readsIndexListsAndRanges() {
        // For 6 tiles, t0,2-4 marks index 0 and indexes 2 to 4. An index past the count, or a ';'
        // separator, is refused.
        boolean[] set = jj2000.j2k.nUl.K("t0,2-4", 6);
        assertEquals("[true, false, true, true, true, false]", java.util.Arrays.toString(set));
        assertThrows(IllegalArgumentException.class, () -> jj2000.j2k.nUl.K("t7", 6));
        assertThrows(IllegalArgumentException.class, () -> jj2000.j2k.nUl.K("t1;2", 6));
    }

    @Test
    void aTileOnlyOptionTakesNoComponentValue() {
        CountingFilter f = new CountingFilter(1, 1, TILE_ONLY);
        assertThrows(Error.class, () -> f.K(0, 1));
    }
}
