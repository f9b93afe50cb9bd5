/*
 * Checks a wavelet synthesis source that rebuilds a tile-component from subband code-blocks. The
 * test applies one level of integer Haar to a 4x4 image, leaves four quadrant bands of one block
 * each, and serves blocks through a dynamic proxy that counts requests. The synthesis filter
 * undoes the transform, so rebuilt samples must equal the image. getCompData returns just the
 * requested window at offset 0. getInternCompData exposes the rebuilt tile buffer with its offset
 * and scan width, and fetches blocks again only after nextTile.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Point;
import java.lang.reflect.Proxy;
import org.junit.jupiter.api.Test;

class DefaultBindingTest {

    /** Integer Haar (S-transform) synthesis: x1 = l - floor(d / 2), x0 = x1 + d. */
    static class HaarSynthesis extends RecordSink {
        /**
         * This is the inverse of haar. For example, x0 = 3 and x1 = 7 give d = -4 and l = 5, and
         * back x1 = 5 - (-2) = 7, x0 = 7 - 4 = 3. The shift floors negatives the same way as the
         * forward step, so the round trip is exact.
         */
        public void applyRecord(Object low, int lowOff, int lowLen, int lowStep, Object high, int highOff,
                                int highLen, int highStep, Object out, int outOff, int outStep) {
            int[] l = (int[]) low, h = (int[]) high, o = (int[]) out;
            // Samples are rebuilt into a scratch array, even slots from x0 and odd from x1, then
            // copied out at outStep apart.
            int[] x = new int[lowLen + highLen];
            for (int i = 0; i < lowLen; i++) {
                int d = h[highOff + i * highStep];
                x[2 * i + 1] = l[lowOff + i * lowStep] - (d >> 1);
                x[2 * i] = x[2 * i + 1] + d;
            }
            for (int i = 0; i < x.length; i++) {
                o[outOff + i * outStep] = x[i];
            }
        }
        public void writeRecord(Object low, int lowOff, int lowLen, int lowStep, Object high, int highOff,
                                int highLen, int highStep, Object out, int outOff, int outStep) {
            // These tests only need synthesis, so the forward direction refuses to run.
            throw new UnsupportedOperationException();
        }
        public boolean isActive() { return true; }
        public int getCurrentState() { return 0; }
        public int getPreviousState() { return 0; }
        public int getInitialState() { return 0; }
        public int getFinalState() { return 0; }
        public int getStateCount() { return 0; }
        public int getTransitionCount() { return 0; }
        public int getSourceState() { return 0; }
        public int getTargetState() { return 0; }
        public int getStrategy() { return CODE_ZERO; }
        /**
         * The remaining answers are fixed stubs. The mode reports int samples, matching the int[]
         * casts in applyRecord.
         */
        public int getMode() { return SampleRegion.TYPE_INT; }
        public boolean isTransition(int a, int b, int c) { return true; }
    }

    /** Forward integer Haar over n samples of a from off by step: lows then highs. */
    private static void haar(int[] a, int off, int step, int n) {
        // Each pair gives high d = x0 - x1 and low x1 + floor(d / 2), the floored mean. Lows fill
        // the first half of t and highs the second. The scratch array keeps reads from seeing
        // outputs already written. n must be even.
        int[] t = new int[n];
        for (int i = 0; i < n / 2; i++) {
            int x0 = a[off + 2 * i * step], x1 = a[off + (2 * i + 1) * step];
            t[n / 2 + i] = x0 - x1;
            t[i] = x1 + (t[n / 2 + i] >> 1);
        }
        for (int i = 0; i < n; i++) {
            a[off + i * step] = t[i];
        }
    }

    /**
     * The 4x4 image is stored row-major, so rows 1 to 3 are indexes 4 to 15.
     */
    private static final int[] IMAGE = {3, 7, 1, 0, 9, 2, 4, 4, 5, 5, 8, 1, 0, 6, 2, 7};

    /** Number of code-blocks the transform has asked for. */
    private int blocksRead;

    /** A one-component, one-tile 4x4 source holding one level of Haar transform of IMAGE. */
    private AbstractBinding binding() {
        // one level of forward transform: columns, then rows; bands in quadrants
        int[] coeffs = IMAGE.clone();
        // Columns are done first, starting at j with step 4, then rows, starting at 4i with step
        // 1. After both passes the low-low band sits in the top-left 2x2 quadrant and each other
        // band fills one quadrant.
        for (int j = 0; j < 4; j++) haar(coeffs, j, 4, 4);
        for (int i = 0; i < 4; i++) haar(coeffs, i * 4, 1, 4);

        StateCodes[] filters = {new HaarSynthesis()};
        QuadTreeNode3 root = new QuadTreeNode3(4, 4, 0, 0, 1, filters, filters);
        for (TreeNode leaf : new TreeNode[] {root.getFirstChild(), root.getSecondChild(),
                                            root.getThirdChild(), root.getFourthChild()}) {
            // Each band is a single code-block, so a full rebuild of the tile asks for four
            // blocks.
            leaf.blockCount = new Point(1, 1);
        }

        // The proxy answers only the calls the binding makes here; any other method throws with
        // its name, so a new call on the source shows up at once.
        Scope scope = (Scope) Proxy.newProxyInstance(Scope.class.getClassLoader(), new Class<?>[] {Scope.class},
            (proxy, m, args) -> {
                switch (m.getName()) {
                    case "getWidth": return 0;          // tile index
                    case "getBandCount":
                    case "channelCount": return 1;
                    case "getVolume":
                    case "mapRegion": return 4;         // tile-component size
                    case "getNode": return root;
                    case "refresh": return null;        // next tile
                    // Each request copies the band's rectangle out of the coefficients, using its
                    // position as an offset: a band at x 2, y 0, 2 wide reads coeffs[2], [3], [6]
                    // and [7].
                    case "inverseTransform": {
                        blocksRead++;
                        TreeNode band = (TreeNode) args[3];
                        IntComponentData block = new IntComponentData(band.x, band.y, band.width, band.height);
                        for (int i = 0; i < band.height; i++)
                            for (int j = 0; j < band.width; j++)
                                block.getIntData()[i * band.width + j] = coeffs[(band.y + i) * 4 + band.x + j];
                        return block;
                    }
                    default: throw new UnsupportedOperationException(m.getName());
                }
            });
        Descriptor descriptor = new Descriptor(1, 1);
        descriptor.rateControl.setDefault(1);
        return AbstractBinding.create(scope, descriptor);
    }

    @Test
    void rebuildsTileComponentFromItsFourSubbands() {
        // The window covers rows 1 to 3 across the full width, 12 samples, with x left at 0.
        SampleRegion out = new IntComponentData();
        out.width = 4;
        out.height = 3;
        out.y = 1;
        out = binding().getCompData(out, 0);

        // The answer holds exactly the window from offset 0, so it equals IMAGE from index 4 on.
        assertEquals(0, out.offset);
        int[] expected = new int[12];
        System.arraycopy(IMAGE, 4, expected, 0, 12);
        assertArrayEquals(expected, (int[]) out.getData());
    }

    @Test
    void sharesRebuiltSamplesUntilTheTileChanges() {
        AbstractBinding wt = binding();
        SampleRegion out = new IntComponentData();
        out.x = 1;
        out.y = 2;
        out.width = 2;
        out.height = 2;
        // x 1, y 2 in a 4-wide buffer gives offset 2 * 4 + 1 = 9 into the internal tile, with scan
        // width 4 rather than the window's 2.
        out = wt.getInternCompData(out, 0);
        assertEquals(9, out.offset);
        assertEquals(4, out.scanWidth);
        assertEquals(IMAGE[9], ((int[]) out.getData())[out.offset]);
        // One block was fetched per band to rebuild the tile.
        assertEquals(4, blocksRead);

        // A second request on the same tile reuses the rebuilt samples and fetches nothing.
        wt.getInternCompData(out, 0);
        assertEquals(4, blocksRead);
        // After nextTile, the next request fetches the four blocks again even though the proxy
        // reports the same tile index.
        wt.nextTile();
        wt.getInternCompData(out, 0);
        assertEquals(8, blocksRead);
    }
}
