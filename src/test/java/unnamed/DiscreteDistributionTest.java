package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DiscreteDistributionTest {

    @Test
    void binomialAndPascalProbabilitiesAndMoments() throws Exception {
        BinomialDistribution binomial = new BinomialDistribution(4, 0.5);
        // C(4, 2) / 16 = 6/16 at 2; the cumulative value adds 1 + 4 + 6 over 16.
        assertEquals(6.0 / 16, binomial.deltaAt(2), 1e-12);
        assertEquals(11.0 / 16, binomial.valueAt(2), 1e-12);

        // failures before the 3rd success, success probability 0.4
        PascalDistribution pascal = new PascalDistribution(3, 0.4);
        assertEquals(0.064, pascal.deltaAt(0), 1e-12);
        assertEquals(0.064 + 3 * 0.064 * 0.6, pascal.valueAt(1), 1e-12);
        double mean = 0;
        double square = 0;
        // The mean is 3 * 0.6 / 0.4 = 4.5; the terms past 400 are far below the tolerance.
        for (int x = 0; x < 400; x++) {
            mean += x * pascal.deltaAt(x);
            square += x * (double) x * pascal.deltaAt(x);
        }
        assertEquals(mean, pascal.getMean(), 1e-9);
        assertEquals(square - mean * mean, pascal.getVariance(), 1e-9);

        // coefficients past the range of a long still give probabilities that sum to one
        PascalDistribution many = new PascalDistribution(40, 0.5);
        double total = 0;
        // With 40 successes the coefficients C(39 + x, x) pass the range of a long well before x
        // reaches 400.
        for (int x = 0; x < 400; x++) {
            total += many.deltaAt(x);
        }
        assertEquals(1.0, total, 1e-9);
    }

    @Test
    void samplesTakeTheValueWhoseCumulativeProbabilityFirstReachesTheDraw() throws Exception {
        // every trial succeeds: each draw is the number of trials
        BinomialDistribution certain = new BinomialDistribution(5, 1.0);
        // A fixed seed keeps the draws repeatable; with p = 1 every draw must be 5 in any case.
        certain.reseed(1);
        for (int x : certain.sample(10)) {
            assertEquals(5, x);
        }
    }
}
