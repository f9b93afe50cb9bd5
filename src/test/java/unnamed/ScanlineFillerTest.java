/*
 * Checks that the filler writes a region-of-interest mask into a code-block. The given magnitude
 * goes inside each region of the wanted component and zero goes elsewhere, with regions mapped
 * through the subband's decomposition level and taken relative to its canvas corner. fillSpans
 * answers whether the component has any region, so a component without one gets no mask. Regions
 * are plain rectangles whose tileIndex names their component, and subbands use the reversible 5x3
 * filter in both directions.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jj2000.j2k.wavelet.WaveletFilter;
import jj2000.j2k.wavelet.analysis.AnWTFilterIntLift5x3;
import jj2000.j2k.wavelet.analysis.SubbandAn;

import org.junit.jupiter.api.Test;

class ScanlineFillerTest {

    /**
     * The empty anonymous body lets the test create a TreeNode directly; tileIndex carries the
     * component the rectangle belongs to.
     */
    private static TreeNode roi(int component, int x, int y, int w, int h) {
        TreeNode roi = new TreeNode(x, y, w, h) {
        };
        roi.tileIndex = component;
        return roi;
    }

    /**
     * A 16 by 16 subband with its corner at the canvas origin and the given number of
     * decomposition levels.
     */
    private static SubbandAn subband(int levels) {
        WaveletFilter[] filters = { new AnWTFilterIntLift5x3() };
        return new SubbandAn(16, 16, 0, 0, levels, filters, filters);
    }

    @Test
    void marksTheRectangleOfTheComponentWithTheMagnitudeBits() {
        ScanlineFiller filler = new ScanlineFiller(new TreeNode[] { roi(0, 2, 3, 4, 5), roi(1, 0, 0, 16, 16) }, 2);
        IntComponentData block = new IntComponentData(0, 0, 16, 16);
        // Only the component 0 region at (2, 3), 4 by 5, counts; the full-size component 1 region
        // must leave no mark.
        assertTrue(filler.fillSpans(block, subband(0), 7, 0));
        int[] mask = block.getIntData();
        for (int y = 0; y < 16; y++)
            for (int x = 0; x < 16; x++) {
                boolean inside = x >= 2 && x < 6 && y >= 3 && y < 8;
                assertEquals(inside ? 7 : 0, mask[y * 16 + x], "x " + x + " y " + y);
            }
    }

    @Test
    void aComponentWithoutRegionsGetsNoMaskAndSplitSubbandsFindTheirLeaf() {
        ScanlineFiller filler = new ScanlineFiller(new TreeNode[] { roi(1, 0, 0, 8, 8) }, 2);
        assertTrue(filler.fillSpans(new IntComponentData(0, 0, 16, 16), subband(0), 7, 1));
        // Component 0 has no region here, so the call answers false.
        assertFalse(filler.fillSpans(new IntComponentData(0, 0, 16, 16), subband(0), 7, 0));
        // the component with a region keeps its mask after one without was made
        assertTrue(filler.fillSpans(new IntComponentData(0, 0, 16, 16), subband(0), 7, 1));

        // one decomposition level: the low-pass quarter at the origin holds half the region in each direction
        ScanlineFiller split = new ScanlineFiller(new TreeNode[] { roi(0, 0, 0, 8, 8) }, 1);
        IntComponentData low = new IntComponentData(0, 0, 8, 8);
        assertTrue(split.fillSpans(low, subband(1), 3, 0));
        assertEquals(3, low.getIntData()[0]);
    }

    @Test
    void regionsAreTakenRelativeToTheCanvasCornerOfTheTile() {
        // a tile-component whose corner is at (16, 8) on the canvas: the region (18, 10) 6x3 lies at (2, 2) in it
        WaveletFilter[] filters = { new AnWTFilterIntLift5x3() };
        ScanlineFiller filler = new ScanlineFiller(new TreeNode[] { roi(0, 18, 10, 6, 3) }, 1);
        IntComponentData block = new IntComponentData(0, 0, 16, 16);
        // The subband's corner (16, 8) is subtracted from the region, so x 18 to 23 and y 10 to 12
        // land on x 2 to 7 and y 2 to 4.
        assertTrue(filler.fillSpans(block, new SubbandAn(16, 16, 16, 8, 0, filters, filters), 5, 0));
        int[] mask = block.getIntData();
        for (int y = 0; y < 16; y++)
            for (int x = 0; x < 16; x++) {
                boolean inside = x >= 2 && x < 8 && y >= 2 && y < 5;
                assertEquals(inside ? 5 : 0, mask[y * 16 + x], "x " + x + " y " + y);
            }
    }
}
