/*
 * Checks how CodeBlockParams reads a text of code-block sizes for two tiles and two components. A
 * leading width and height pair sets the default; a pair after a "t" or "c" selector sets the
 * sizes of the listed tiles or components only. Sizes are read back by kind, tile and component,
 * and malformed or disallowed specs throw IllegalArgumentException.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class CodeBlockParamsTest {

    /**
     * TILE_COMP is the kind handed to the constructor and BY_TILE_COMP the kind asked for when
     * sizes are read back; these tests use no other values.
     */
    private static final byte TILE_COMP = 2;
    private static final byte BY_TILE_COMP = 3;

    @Test
    void parsesDefaultAndTileAndComponentSizes() {
        // "t1 16 16" gives tile 1 16 by 16 in each component, while tile 0 keeps the default 64 by
        // 32, and the maxima report 64 and 32.
        CodeBlockParams p = new CodeBlockParams(2, 2, TILE_COMP, null, "64 32 t1 16 16");

        assertEquals(64, p.getWidth(BY_TILE_COMP, 0, 0));
        assertEquals(32, p.getHeight(BY_TILE_COMP, 0, 1));
        assertEquals(16, p.getWidth(BY_TILE_COMP, 1, 0));
        assertEquals(64, p.getMaxCodeBlockWidth());
        assertEquals(32, p.getMaxCodeBlockHeight());

        // "c1 4 8" selects component 1 in every tile, so tile 1, component 0 still reads the
        // default width 32.
        CodeBlockParams q = new CodeBlockParams(2, 2, TILE_COMP, null, "32 32 c1 4 8");
        assertEquals(4, q.getWidth(BY_TILE_COMP, 1, 1));
        assertEquals(8, q.getHeight(BY_TILE_COMP, 0, 1));
        assertEquals(32, q.getWidth(BY_TILE_COMP, 1, 0));
    }

    @Test
    void tileAndComponentTogetherSelectOneTileComponent() {
        // Both selectors together narrow the pair to component 1 of tiles 0 and 1; tile 1,
        // component 0 keeps the default 32.
        CodeBlockParams p = new CodeBlockParams(2, 2, TILE_COMP, null, "32 32 t0,1 c1 16 64");

        assertEquals(16, p.getWidth(BY_TILE_COMP, 1, 1));
        assertEquals(64, p.getHeight(BY_TILE_COMP, 0, 1));
        assertEquals(32, p.getWidth(BY_TILE_COMP, 1, 0));
    }

    @Test
    void aSizeAfterASelectedOneIsTheDefaultAgain() {
        // Only the first pair after "t1" belongs to tile 1; the next pair, 64 64, is the default
        // again, so tile 0 reads 64.
        CodeBlockParams p = new CodeBlockParams(2, 1, TILE_COMP, null, "t1 16 16 64 64");

        assertEquals(16, p.getWidth(BY_TILE_COMP, 1, 0));
        assertEquals(64, p.getWidth(BY_TILE_COMP, 0, 0));
    }

    @Test
    void rejectsSizesOutsideTheRules() {
        // Each spec must be refused: sides of 2, 48 or 128 by 64, a lone width, a size that is not
        // a number, and tile 5 of two; the spec is the failure message.
        for (String spec : new String[] { "2 64", "48 48", "128 64", "64", "64 x", "t5 32 32" }) {
            assertThrows(IllegalArgumentException.class,
                    () -> new CodeBlockParams(2, 1, TILE_COMP, null, spec), spec);
        }
    }
}
