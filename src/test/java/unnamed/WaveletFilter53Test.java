/*
 * Checks the reversible 5/3 synthesis that rebuilds an interleaved line from its low and high
 * bands, for even and odd lengths and through the generic ChannelFilter call.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class WaveletFilter53Test {

    /**
     * Low samples go to even positions and high samples to odd ones. For example, with the high
     * band mirrored, out[0] = 6 - floor((5 + 5 + 2) / 4) = 3 and out[2] = 4 - floor((5 + 7 + 2) /
     * 4) = 1, then out[1] = 5 + floor((3 + 1) / 2) = 7.
     */
    private static int[] synthesize(int[] low, int[] high) {
        int[] out = new int[low.length + high.length];
        new WaveletFilter53().filterForward(low, 0, low.length, 1, high, 0, high.length, 1, out, 0, 1);
        return out;
    }

    @Test
    void theReversibleFiveThreeBandsGiveTheLineBack() {
        // low and high bands of 3 7 1 8 2 9 4 6 by the 5/3 lifting of JPEG 2000, mirrored at the ends
        assertArrayEquals(new int[] { 3, 7, 1, 8, 2, 9, 4, 6 }, synthesize(new int[] { 6, 4, 5, 6 }, new int[] { 5, 7, 6, 2 }));
    }

    @Test
    void anOddLineEndsOnALowSample() {
        assertArrayEquals(new int[] { 3, 7, 1, 8, 2, 9, 4 }, synthesize(new int[] { 6, 4, 5, 7 }, new int[] { 5, 7, 6 }));
        // A single low sample comes back as it is.
        assertArrayEquals(new int[] { 9 }, synthesize(new int[] { 9 }, new int[0]));
    }

    @Test
    void theGenericCallRunsTheTransformOfItsName() {
        int[] out = new int[8];
        ChannelFilter filter = new WaveletFilter53();
        // The Object cast picks the generic overload.
        filter.filterForward((Object) new int[] { 6, 4, 5, 6 }, 0, 4, 1, new int[] { 5, 7, 6, 2 }, 0, 4, 1, out, 0, 1);
        assertArrayEquals(new int[] { 3, 7, 1, 8, 2, 9, 4, 6 }, out);
    }
}
