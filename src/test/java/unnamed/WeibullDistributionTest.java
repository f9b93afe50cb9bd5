/*
 * Checks the Weibull distribution against closed forms for shape 2 and scale 3, and checks that a
 * zero shape and a probability above 1 are refused with IllegalArgumentException.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class WeibullDistributionTest {

	@Test
	void cumulativeProbabilityDensityAndMean() throws Exception {
		// shape 2, scale 3: F(x) = 1 - e^(-(x/3)^2)
		WeibullDistribution weibull = new WeibullDistribution(2, 3);
		assertEquals(1 - Math.exp(-1), weibull.cumulativeProbability(3), 1e-12);
		// The density is (k/λ)(x/λ)^(k-1)e^(-(x/λ)^k), so at x = 3 it is 2/3 · 1 · e^-1.
		assertEquals(2.0 / 3 * Math.exp(-1), weibull.density(3), 1e-12);
		// F(3) = 1 - e^-1, so the inverse must give back 3.
		assertEquals(3.0, weibull.inverseCumulativeProbability(1 - Math.exp(-1)), 1e-12);
		// The mean is λΓ(1 + 1/k) = 3Γ(1.5) = 3√π/2 ≈ 2.659.
		assertEquals(3 * Math.sqrt(Math.PI) / 2, weibull.computeMean(), 1e-9);
	}

	@Test
	void rejectsBadParametersAndProbabilities() {
		assertThrows(IllegalArgumentException.class, () -> new WeibullDistribution(0, 1));
		assertThrows(IllegalArgumentException.class, () -> new WeibullDistribution(2, 3).inverseCumulativeProbability(1.5));
	}
}
