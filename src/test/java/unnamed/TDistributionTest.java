package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class TDistributionTest {

	@Test
	void cumulativeProbabilityAndItsInverse() throws Exception {
		// one degree of freedom is the standard Cauchy: F(1) = 3/4
		TDistribution t = new TDistribution(1);
		assertEquals(0.75, t.cumulativeProbability(1), 1e-12);
		// The distribution is symmetric about 0: F(-1) = 1 - F(1).
		assertEquals(0.25, t.cumulativeProbability(-1), 1e-12);
		// Next, apply inverts F: at x = sqrt 2, x^2 + 2 = 4, so F = 1/2 + sqrt 2 / 4.
		assertEquals(0.5, t.cumulativeProbability(0), 0);
		// two degrees of freedom: F(x) = 1/2 + x / (2 sqrt(x^2 + 2))
		assertEquals(Math.sqrt(2), new TDistribution(2).apply(0.5 + Math.sqrt(2) / (2 * 2)), 1e-6);
	}

	@Test
	void densityIsTheStudentDensity() {
		// one degree of freedom: 1 / (pi (1 + x^2))
		assertEquals(1 / (2 * Math.PI), new TDistribution(1).density(1), 1e-12);
	}

	@Test
	void rejectsDegreesOfFreedomThatAreNotPositive() {
		// Zero degrees of freedom is refused.
		assertThrows(IllegalArgumentException.class, () -> new TDistribution(0));
	}
}
