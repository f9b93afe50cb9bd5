/*
 * Checks that PoissonDistribution gives point probabilities through deltaAt and cumulative ones
 * through valueAt, zero for negative counts, and refuses a mean of zero.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class PoissonDistributionTest {

	@Test
	void probabilitiesOfCounts() throws Exception {
		PoissonDistribution poisson = new PoissonDistribution(2);
		double e2 = Math.exp(-2);
		assertEquals(e2, poisson.deltaAt(0), 1e-12);
		// e^-2 times 2^3 / 3! is 8/6 of e^-2.
		assertEquals(4.0 / 6 * e2 * 2, poisson.deltaAt(3), 1e-12);
		assertEquals(e2 * (1 + 2 + 2), poisson.valueAt(2), 1e-12);
		assertEquals(0.0, poisson.valueAt(-1), 0);
		assertEquals(0.0, poisson.deltaAt(-1), 0);
	}

	@Test
	void rejectsAMeanThatIsNotPositive() {
		assertThrows(IllegalArgumentException.class, () -> new PoissonDistribution(0));
	}
}
