/*
 * Builds a subband tree with a 5/3 lifting filter and checks each band's size, origin and
 * orientation. It also checks the weight each leaf gets from the energy of its synthesis waveform.
 * An odd canvas origin moves the extra sample to the high band. A last test checks the synthesis
 * waveforms the filter gives on its own.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class QuadTreeNodeTest {

    /**
     * Passes one array that holds a single filter as both filter arguments.
     */
    private static QuadTreeNode tree(int w, int h, int ulcx, int ulcy, int levels) {
        FilterBank[] f = { new LiftingWaveletFilter() };
        return new QuadTreeNode(w, h, ulcx, ulcy, levels, f, f);
    }

    @Test
    void splitsTheLowBandAndWeighsEachLeafByItsBasisNorm() {
        QuadTreeNode root = tree(8, 6, 0, 0, 2);

        // Going by the asserted origins, depth is the band to the right (x = 4), sibling the band
        // below (y = 3) and nextSibling the band that is high pass on both axes.
        QuadTreeNode ll = root.child;
        assertTrue(root.split && ll.split);
        // The high bands stay leaves; only the low band splits.
        assertFalse(root.depth.split);
        // 8 by 6 halves to 4 by 3.
        assertEquals(4, ll.regionWidth);
        assertEquals(3, ll.regionHeight);
        assertEquals(4, root.depth.originX);
        assertEquals(3, root.sibling.originY);
        // At the next level, 4 by 3 gives a 2 by 2 low band and a 1-row band below it, so the odd
        // row goes to the low band.
        assertEquals(2, ll.child.regionWidth);
        assertEquals(2, ll.child.regionHeight);
        assertEquals(1, ll.sibling.regionHeight);
        assertEquals(TreeCell.ORIENT_HL, ll.depth.splitType);
        assertEquals(0, ll.child.resolution);

        // 5/3 synthesis: |lowpass|^2 = 1.5, |highpass|^2 = 0.71875
        assertEquals(Math.sqrt(1.5 * 0.71875), root.depth.value, 1e-6);
        // The band that is high pass on both axes gets 0.71875, the square root of 0.71875 times
        // 0.71875, in the same form as the product just above.
        assertEquals(0.71875, root.nextSibling.value, 1e-6);
        assertEquals(2.75, ll.child.value, 1e-6);
    }

    @Test
    void oddCanvasOriginsShareTheSamplesBetweenTheBands() {
        // Width 5 from x = 1 gives the low band 2 samples and the high band 3; height 5 from y = 0
        // gives 3 and 2.
        QuadTreeNode root = tree(5, 5, 1, 0, 1);

        assertEquals(2, root.child.regionWidth);
        assertEquals(3, root.depth.regionWidth);
        assertEquals(3, root.child.regionHeight);
        assertEquals(2, root.sibling.regionHeight);
        assertEquals(2, root.depth.originX);
        // Attaching two different filters to the built root is expected to throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> root.attach(new LiftingWaveletFilter(), new Cdf97Filter()));
    }

    @Test
    void synthesisWaveformsUpsampleAndConvolve() {
        FilterBank f = new LiftingWaveletFilter();

        // With null arguments, lowerHalf returns the 5/3 lowpass synthesis taps 0.5, 1, 0.5.
        assertArrayEquals(new float[] { 0.5f, 1f, 0.5f }, f.lowerHalf(null, null));
        // The returned waveform must keep none of these 9s.
        float[] reused = { 9, 9, 9, 9, 9, 9, 9 };
        // Input 1, -1 is upsampled and convolved with the highpass taps, which gives seven
        // samples.
        assertArrayEquals(new float[] { -0.125f, -0.25f, 0.875f, 0f, -0.875f, 0.25f, 0.125f },
                f.upperHalf(new float[] { 1f, -1f }, reused));
    }
}
