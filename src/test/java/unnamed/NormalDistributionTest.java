/*
 * Checks NormalDistribution with mean 10 and standard deviation 2 for its cumulative probability,
 * its density and its inverse through apply. It then checks the far tails of the standard normal
 * and the rejection of a zero deviation.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class NormalDistributionTest {

	@Test
	void cumulativeProbabilityAndItsInverse() throws Exception {
		NormalDistribution normal = new NormalDistribution(10, 2);
		assertEquals(0.5, normal.cumulativeProbability(10), 1e-12);
		// one standard deviation either side holds 68.27%
		assertEquals(0.682689492137, normal.cumulativeProbability(12) - normal.cumulativeProbability(8), 1e-9);
		// The peak density is 1/(σ√(2π)); with σ = 2 that is about 0.1995.
		assertEquals(1 / (2 * Math.sqrt(2 * Math.PI)), normal.density(10), 1e-12);
		// apply inverts the cumulative probability, so it returns 12.
		assertEquals(12.0, normal.apply(normal.cumulativeProbability(12)), 1e-6);
	}

	@Test
	void farTailsAndEndsOfTheInverse() throws Exception {
		NormalDistribution normal = new NormalDistribution(0, 1);
		// At ±50 the probabilities come out as exactly 0 and 1, and probability 0 maps back to
		// negative infinity.
		assertEquals(0.0, normal.cumulativeProbability(-50), 0);
		assertEquals(1.0, normal.cumulativeProbability(50), 0);
		assertEquals(Double.NEGATIVE_INFINITY, normal.apply(0), 0);
		assertThrows(IllegalArgumentException.class, () -> new NormalDistribution(0, 0));
	}
}
