/*
 * Checks that PeakWidthEstimator guesses base, peak value, center and width from samples of a
 * Gaussian on a flat base, and that it needs at least three samples.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class PeakWidthEstimatorTest {

	@Test
	void guessesBasePeakCenterAndWidthOfAGaussian() {
		Sample[] s = new Sample[41];
		for (int i = 0; i < 41; i++) {
			double x = -4 + 0.2 * i;
			// given in reverse order: the estimator sorts them
			s[40 - i] = new Sample(1, x, 1 + 5 * Math.exp(-(x - 0.4) * (x - 0.4) / (2 * 0.8 * 0.8)));
		}
		double[] p = new PeakWidthEstimator(s).getParams();
		assertEquals(1.0, p[0], 1e-3);
		// The top sample sits at x = 0.4, so p[1] is base plus height, 1 + 5 = 6.
		assertEquals(6.0, p[1], 1e-9);
		assertEquals(0.4, p[2], 1e-9);
		assertEquals(0.8, p[3], 0.02);
	}

	@Test
	void needsThreePoints() {
		assertThrows(NumberBase.class, () -> new PeakWidthEstimator(new Sample[] { new Sample(1, 0, 0), new Sample(1, 1, 1) }));
	}
}
