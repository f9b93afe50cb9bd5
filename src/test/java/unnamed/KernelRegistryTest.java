/*
 * Checks the statistical tests that KernelRegistry offers as static methods against values worked
 * by hand. The one- and two-sample t statistics come with their p-values and with yes-or-no
 * results at a significance level. Chi-square statistics are taken on counts and on a contingency
 * table, and a one-way F statistic is taken over groups.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class KernelRegistryTest {

    /**
     * B is A shifted up by one, so both samples have variance 2.5 and their means differ by
     * exactly 1.
     */
    private static final double[] A = {1, 2, 3, 4, 5};
    private static final double[] B = {2, 3, 4, 5, 6};

    @Test
    void tTestsOfMeans() throws Exception {
        // The mean of A is 3, so a test against 3 gives t = 0.
        assertEquals(0.0, KernelRegistry.computeScaledDistance(3, A), 1e-12);
        // A t of 0 lies at the centre of the distribution, so its two-sided p-value is 1.
        assertEquals(1.0, KernelRegistry.computeWeightedDistance(3, A), 1e-9);
        // means 3 and 4, variances 2.5: t = -1 with 8 degrees of freedom either way
        assertEquals(-1.0, KernelRegistry.computeDoubleDistance(A, B), 1e-12);
        assertEquals(-1.0, KernelRegistry.computeVectorDistance(A, B), 1e-12);
        // The two-sided p-value of t = -1 with 8 degrees of freedom is about 0.35.
        assertEquals(0.346594, KernelRegistry.computeVectorSimilarity(A, B), 1e-5);
        // The p-value 0.35 is above alpha 0.05, so the answer is false.
        assertFalse(KernelRegistry.isVectorWithinThreshold(A, B, 0.05));
        // Against a mean of 10 the sample 1..5 is far off, so the answer at 0.05 is true.
        assertTrue(KernelRegistry.isScaledWithinBound(10, A, 0.05));
        // An alpha of 0.7 is refused outright rather than answered.
        assertThrows(IllegalArgumentException.class, () -> KernelRegistry.isVectorWithinThreshold(A, B, 0.7));
        // A sample of a single value has no variance, so it is refused.
        assertThrows(IllegalArgumentException.class, () -> KernelRegistry.computeDoubleDistance(new double[] {1}, B));
    }

    @Test
    void chiSquareAndVarianceTests() throws Exception {
        // observed 10, 10, 10, 30 against equal frequencies: 20 with 3 degrees of freedom
        assertEquals(20.0, KernelRegistry.computeMixedKernel(new double[] {1, 1, 1, 1}, new long[] {10, 10, 10, 30}), 1e-12);
        // 1.69e-4 is the p-value of the chi-square value 20 with 3 degrees of freedom.
        assertEquals(1.69e-4, KernelRegistry.computeMixedDistance(new double[] {1, 1, 1, 1}, new long[] {10, 10, 10, 30}), 1e-6);
        // Row sums 30 and 70, column sums 40 and 60 and a total of 100 give expected counts 12,
        // 18, 28 and 42. Each cell is off by 2, so chi-square is 4/12 + 4/18 + 4/28 + 4/42 =
        // 0.793651.
        assertEquals(0.793651, KernelRegistry.computeMatrixDistance(new long[][] {{10, 20}, {30, 40}}), 1e-6);
        // The counts 6 and 10 are exactly twice 3 and 5, so the two samples have the same
        // proportions and the statistic is 0.
        assertEquals(0.0, KernelRegistry.computeIntegerDistance(new long[] {3, 5}, new long[] {6, 10}), 1e-12);
        // groups {1,2,3} and {4,5,6}: F = 13.5
        assertEquals(13.5, KernelRegistry.computeEnsembleDistance(Arrays.asList(new double[] {1, 2, 3}, new double[] {4, 5, 6})), 1e-12);
    }
}
