/*
 * Checks that the integrator built with no arguments gets a cubic integral exactly and an
 * exponential one to 1e-8. It also checks that it rejects a lower bound above the upper bound, and
 * rejects an iteration limit of 65.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class RombergIntegrator2Test {

	@Test
	void extrapolatesTheTrapezoidRule() throws Exception {
		// one Richardson step is Simpson's rule: exact for cubics
		assertEquals(4.0, new RombergIntegrator2().integrate(x -> x * x * x, 0, 2), 1e-12);
		// The integral of e^x over 0..1 is e - 1, about 1.71828.
		assertEquals(Math.E - 1, new RombergIntegrator2().integrate(Math::exp, 0, 1), 1e-8);
	}

	@Test
	void rejectsAReversedIntervalAndTooManyIterations() {
		RombergIntegrator2 romberg = new RombergIntegrator2();
		assertThrows(IllegalArgumentException.class, () -> romberg.integrate(x -> x, 1, 0));
		// Raising the limit to 65 makes the same valid interval 0..1 fail, so this error comes
		// from the limit and not from the bounds.
		romberg.maximalIterationCount = 65;
		assertThrows(IllegalArgumentException.class, () -> romberg.integrate(x -> x, 0, 1));
	}
}
