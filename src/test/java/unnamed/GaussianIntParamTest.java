/*
 * Tests GaussianIntParam's seeded whole-number samples for their range, mean and spread, and tests
 * how mean and scale are clamped and copied.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class GaussianIntParamTest {

	@Test
	void wholeNumberSamplesStayInTheRangeAroundTheMean() {
		// scale 0.2 gives the deviation 0.1 of the range 100: a spread of about 10
		GaussianIntParam p = new GaussianIntParam(0, 100, 50, 0.2f);
		// A fixed seed makes the 20000 draws, and so the tolerances below, repeat on every run.
		p.setSeed(7);
		int n = 20000;
		double sum = 0, sumSq = 0;
		for (int i = 0; i < n; i++) {
			int v = p.nextRandom();
			assertTrue(v >= 0 && v < 100, "" + v);
			sum += v;
			sumSq += (double) v * v;
		}
		double mean = sum / n;
		assertEquals(50.0, mean, 0.3);
		double sd = Math.sqrt(sumSq / n - mean * mean);
		assertTrue(sd > 9 && sd < 10.5, "" + sd);
	}

	@Test
	void meanAndScaleAreClampedAndACopyKeepsTheDeviation() {
		GaussianIntParam p = new GaussianIntParam(0, 100, 50, 0.2f);
		p.setMean(150);
		assertEquals(100, p.getMean());
		p.setScale(3f);
		// The scale is capped at 1: 3 gives the deviation 1 / 2 = 0.5, as 0.2 gives 0.1 and 0.3
		// gives 0.15.
		assertEquals(0.5f, p.getDeviation());
		p.setScale(0.3f);
		assertEquals(0.15f, p.copy2().getDeviation(), 1e-7f);
	}
}
