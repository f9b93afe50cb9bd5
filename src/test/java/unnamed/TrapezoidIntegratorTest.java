/*
 * Checks TrapezoidIntegrator on x squared over [0, 1], both the refined result and the first two
 * stages, and that it refuses bad arguments.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class TrapezoidIntegratorTest {

	@Test
	void integratesAndRefinesTheStages() throws Exception {
		TrapezoidIntegrator trapezoid = new TrapezoidIntegrator();
		// A tolerance of 1e-6 around 1/3 needs many more stages than the first two, which still
		// give 0.375.
		assertEquals(1.0 / 3, trapezoid.integrate(x -> x * x, 0, 1), 1e-6);
		// stage 0 is the two ends, stage 1 adds the middle: 1/2 (0 + 1), then 1/2 (1/2 + 1/4)
		assertEquals(0.5, trapezoid.stage(x -> x * x, 0, 1, 0), 0);
		assertEquals(0.375, trapezoid.stage(x -> x * x, 0, 1, 1), 0);
	}

	@Test
	void rejectsAnEmptyIntervalAndTooManyIterations() {
		TrapezoidIntegrator trapezoid = new TrapezoidIntegrator();
		// An interval of zero width is refused.
		assertThrows(IllegalArgumentException.class, () -> trapezoid.integrate(x -> x, 1, 1));
		// With maximalIterations set to 65, integrate throws rather than returning a result.
		trapezoid.maximalIterations = 65;
		assertThrows(IllegalArgumentException.class, () -> trapezoid.integrate(x -> x, 0, 1));
	}
}
