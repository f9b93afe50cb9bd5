/*
 * Tests FDistribution's cumulative probability, its inverse and median with 2 and 2 degrees of
 * freedom, and its argument checks.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class FDistributionTest {

	@Test
	void cumulativeProbabilityAndItsInverse() throws Exception {
		// with 2 and 2 degrees of freedom the cdf is x / (1 + x)
		FDistribution f = new FDistribution(2, 2);
		// 1 / (1 + 1) = 0.5 and 3 / (1 + 3) = 0.75; below zero the probability is 0.
		assertEquals(0.5, f.cumulativeProbability(1.0), 1e-12);
		assertEquals(0.75, f.cumulativeProbability(3.0), 1e-12);
		assertEquals(0.0, f.cumulativeProbability(-1.0), 0.0);
		assertEquals(3.0, f.inverseCumulativeProbability(0.75), 1e-5);
		// cdf(1) is 0.5, so the median is 1.
		assertEquals(1.0, f.getMedian(), 1e-5);
		assertEquals(0.0, f.inverseCumulativeProbability(0.0), 1e-5);
	}

	@Test
	void rejectsBadArguments() {
		// Zero degrees of freedom, a probability above 1 and a lower bound above the upper one are
		// each refused.
		assertThrows(IllegalArgumentException.class, () -> new FDistribution(0, 2));
		FDistribution f = new FDistribution(3, 7);
		assertThrows(IllegalArgumentException.class, () -> f.inverseCumulativeProbability(1.5));
		assertThrows(IllegalArgumentException.class, () -> f.intervalProbability(2, 1));
	}
}
