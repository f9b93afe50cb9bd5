/*
 * Tests that BoundedGaussian samples stay inside its range and spread around the mean by the
 * stored deviation times the range. It also tests the clamping of the mean and deviation, and that
 * copy keeps both values.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class BoundedGaussianTest {

	@Test
	void samplesSpreadAroundTheMeanByTheDeviationTimesTheRange() {
		// deviation 0.2 is kept halved: 0.1 of the range 10 gives a spread of 1
		BoundedGaussian g = new BoundedGaussian(0f, 10f, 5f, 0.2f);
		// A fixed seed makes the 20000 samples, and so the tolerances below, repeat from run to
		// run.
		g.reseed(42);
		int n = 20000;
		double sum = 0, sumSq = 0;
		for (int i = 0; i < n; i++) {
			float v = g.sampleRandom();
			// Every sample falls in [0, 10).
			assertTrue(v >= 0f && v < 10f, "" + v);
			sum += v;
			sumSq += v * v;
		}
		double mean = sum / n;
		assertEquals(5.0, mean, 0.05);
		// The standard deviation, the square root of the mean square less the squared mean, is
		// close to 0.1 * 10 = 1.
		assertEquals(1.0, Math.sqrt(sumSq / n - mean * mean), 0.03);
	}

	@Test
	void meanAndDeviationAreClampedAndACopyKeepsThem() {
		// A mean of 12 is held to the top of the range, 10.
		BoundedGaussian g = new BoundedGaussian(0f, 10f, 12f, 3f);
		assertEquals(10f, g.getMean());
		// The deviation comes back halved and capped, so 3 gives 0.5.
		assertEquals(0.5f, g.getDeviation());
		g.setMean(-1f);
		g.setDeviation(0.4f);
		BoundedGaussian c = g.copy();
		assertEquals(0f, c.getMean());
		// 0.4 is kept halved as 0.2, and the copy keeps it along with the mean clamped to 0.
		assertEquals(0.2f, c.getDeviation(), 1e-7f);
	}
}
