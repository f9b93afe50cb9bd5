/*
 * Loads leaf values into MinQuadTree and codes them into BitWriter3 with scanWithCallback. Each
 * value is sent as zeros up to the value and then a one, and node values that were already coded
 * are not coded again. Coordinates outside the tree are refused.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class MinQuadTreeTest {

    @Test
    void codesALeafAsZerosUpToItsValueThenAOne() {
        MinQuadTree tree = new MinQuadTree(1, 1);
        tree.loadLeaves(new int[] { 3 });
        BitWriter3 bits = new BitWriter3();
        // The third argument 5 is above the leaf value 3, so the whole value is coded; the four
        // bits 0001, padded to a byte, give 0x10.
        tree.scanWithCallback(0, 0, 5, bits);
        // 0 0 0 1: the value 3, known once reached
        assertArrayEquals(new byte[] { 0x10 }, bits.toByteArray(null));
        // what is coded once is not coded again
        tree.scanWithCallback(0, 0, 5, bits);
        // The second call adds nothing: getLength still reports 1 and the bytes are unchanged.
        assertEquals(1, bits.getLength());
        assertArrayEquals(new byte[] { 0x10 }, bits.toByteArray(null));
    }

    @Test
    void theRootHoldsTheLeastLeafAndOnlyLeavesInsideCount() {
        MinQuadTree tree = new MinQuadTree(2, 2);
        // The root takes the least of the four leaves, 1.
        tree.loadLeaves(new int[] { 1, 2, 3, 4 });
        BitWriter3 bits = new BitWriter3();
        // root: 0 then 1 (its value 1); leaf (0,0): 1 (also 1)
        tree.scanWithCallback(0, 0, 2, bits);
        assertArrayEquals(new byte[] { 0x60 }, bits.toByteArray(null));
        // Coordinates (0, 2) fall outside a 2 by 2 tree, so scanning there throws.
        assertThrows(IllegalArgumentException.class, () -> tree.scanWithCallback(0, 2, 2, new BitWriter3()));
    }
}
