/*
 * Checks the cumulative distribution of Beta(2, 2) against its closed form, and checks its
 * inverse.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class BetaDistributionTest {

    @Test
    void cumulativeAndInverseProbabilities() throws Exception {
        BetaDistribution beta = new BetaDistribution(2, 2);
        // The distribution is symmetric, so half of its mass lies below 0.5.
        assertEquals(0.5, beta.cumulativeProbability(0.5), 1e-12);
        // F(x) = 3x^2 - 2x^3
        assertEquals(3 * 0.04 - 2 * 0.008, beta.cumulativeProbability(0.2), 1e-10);
        // Below the support at 0 the probability is 0.
        assertEquals(0.0, beta.cumulativeProbability(-1), 0.0);
        // 0.104 is F(0.2) = 0.12 - 0.016, so the inverse maps it back to 0.2.
        assertEquals(0.2, beta.inverseCumulativeProbability(0.104), 1e-6);
    }
}
