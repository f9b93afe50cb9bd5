/*
 * Checks the integer lifting wavelet filter on a ramp. The filter splits the ramp into low-pass
 * and high-pass halves, with the line mirrored at its end. The FilterBank interface is shared with
 * the floating-point Cdf97Filter, and the two banks are compared on reversibility and filter
 * length.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LiftingWaveletFilterTest {

    @Test
    void splitsARampIntoMeansAndZeroDetail() {
        // An even ramp that rises by 2, so every odd sample is exactly the mean of its neighbours.
        int[] x = { 10, 12, 14, 16, 18, 20, 22, 24 };
        int[] low = new int[4];
        int[] high = new int[4];
        // The eight samples are read, and the halves written, contiguously from index 0.
        new LiftingWaveletFilter().processInts(x, 0, 8, 1, low, 0, 1, high, 0, 1);

        // inside the line a ramp has no detail; at the end the line is mirrored
        assertArrayEquals(new int[] { 0, 0, 0, 2 }, high);
        // The last odd sample 24 is compared with its mirrored neighbour 22, which gives a detail
        // of 2. That detail raises the last even sample from 22 to 23, while the zero details
        // leave the other even samples as they are.
        assertArrayEquals(new int[] { 10, 14, 18, 23 }, low);
    }

    @Test
    void filterBanksAnswerUnderTheSharedNames() {
        FilterBank lifting = new LiftingWaveletFilter();
        FilterBank cdf = new Cdf97Filter();

        // The integer lifting filter is reversible and the floating-point one is not.
        assertTrue(lifting.isReversible());
        assertFalse(cdf.isReversible());
        // The floating-point bank has nine high-pass taps and the lifting bank five.
        assertEquals(9, cdf.getHighpassCoefficients().length);
        assertEquals(5, lifting.getHighpassCoefficients().length);
        assertTrue(cdf.isValidPosition(4, 4, 9));
        assertFalse(cdf.isValidPosition(4, 3, 9));
        assertTrue(lifting.isValidPosition(2, 1, 8));
        assertFalse(lifting.isValidPosition(2, 1, 9));
    }
}
