/*
 * Checks CauchyDistribution with location 2 and scale 3 through its cdf and its inverse, apply,
 * and inverseCumulativeProbability with an accuracy passed as third argument.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CauchyDistributionTest {

    @Test
    void cauchyQuartilesSitOneScaleFromTheMedian() {
        CauchyDistribution cauchy = new CauchyDistribution(2, 3);
        assertEquals(0.5, cauchy.cdf(2), 1e-12);
        assertEquals(0.75, cauchy.cdf(5), 1e-12);
        // apply inverts cdf: 0.75 maps back to 2 + 3 = 5.
        assertEquals(5.0, cauchy.apply(0.75), 1e-9);
    }

    @Test
    void inverseKeepsTheGivenAccuracy() throws Exception {
        // F^-1(p) = tan(pi (p - 1/2))
        assertEquals(Math.tan(0.3 * Math.PI), new CauchyDistribution(0, 1, 1e-12).inverseCumulativeProbability(0.8), 1e-10);
    }
}
