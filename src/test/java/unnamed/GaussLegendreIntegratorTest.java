package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class GaussLegendreIntegratorTest {

	@Test
	void growsTheIntervalCountByTheErrorRatio() throws Exception {
		GaussLegendreIntegrator gauss = new GaussLegendreIntegrator(2, 64);
		// the 2-point rule on n intervals misses the integral of x^4 over [0, 1] by 1 / (180 n^4);
		// the error ratios give 1, 2, 8, 32, then 51 intervals
		double r = gauss.integrate(x -> x * x * x * x, 0, 1);
		// With 51 intervals the error is about 8.2e-10, far above the 1e-14 tolerance, so any
		// other count fails.
		assertEquals(0.2 - 1 / (180 * Math.pow(51, 4)), r, 1e-14);
		assertEquals(3, gauss.iterationCount);
	}
}
