/*
 * Checks GammaDistribution's distribution function, density, inverse and variance against closed
 * forms for shape 2 and scale 3. It also checks the accuracy argument of the three-argument
 * constructor and the refusal of a shape or scale that is not positive.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class GammaDistributionTest {

	@Test
	void cumulativeProbabilityAndItsInverse() throws Exception {
		// shape 2, scale 3: F(x) = 1 - e^(-x/3) (1 + x/3)
		GammaDistribution gamma = new GammaDistribution(2, 3);
		assertEquals(1 - Math.exp(-2) * 3, gamma.cumulativeProbability(6), 1e-9);
		assertEquals(0.0, gamma.cumulativeProbability(-1), 0);
		// The density x e^(-x/3) / (Gamma(2) 3^2) at 6 is 6 e^-2 / 9.
		assertEquals(6 * Math.exp(-2) / 9, gamma.density(6), 1e-12);
		assertEquals(6.0, gamma.inverseCumulativeProbability(1 - Math.exp(-2) * 3), 1e-6);
		// The variance is shape times scale squared: 2 * 9 = 18.
		assertEquals(18.0, gamma.getVariance(), 1e-12);
	}

	@Test
	void inverseKeepsTheGivenAccuracy() throws Exception {
		// shape 1 is the exponential: F^-1(p) = -ln(1 - p)
		assertEquals(-Math.log(0.99), new GammaDistribution(1, 1, 1e-12).inverseCumulativeProbability(0.01), 1e-10);
	}

	@Test
	void rejectsShapesAndScalesThatAreNotPositive() {
		assertThrows(IllegalArgumentException.class, () -> new GammaDistribution(0, 1));
		assertThrows(IllegalArgumentException.class, () -> new GammaDistribution(1, -1));
	}
}
