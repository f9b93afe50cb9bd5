package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class LoessSmootherTest {

	@Test
	void smoothingPullsNoisyPointsTowardsTheLine() throws Exception {
		double[] x = new double[10];
		double[] y = new double[10];
		for (int i = 0; i < 10; i++) {
			x[i] = i;
			// Alternating noise of 0.1 around y = 2x + 1.
			y[i] = 2 * i + 1 + (i % 2 == 0 ? 0.1 : -0.1);
		}
		// 0.5 of ten points is a window of five.
		double[] s = new LoessSmoother(0.5, 0).smoothWithUnitWeights(x, y);
		for (int i = 0; i < 10; i++) {
			// 0.06 is tighter than the 0.1 noise, so each point must have moved towards the line.
			assertEquals(2 * i + 1, s[i], 0.06);
		}
	}

	@Test
	void pointsOfZeroWeightDoNotTakeUpTheWindow() throws Exception {
		// three points wide: the last point has weight 0, so its window stays on 0..2 and the fit is
		// the line through (1, 1) and (2, 4) (the point at 0 is at the window's edge and weighs 0)
		double[] s = new LoessSmoother(0.875, 0).smooth(new double[] { 0, 1, 2, 3 }, new double[] { 0, 1, 4, 9 },
				new double[] { 1, 1, 1, 0 });
		// The line through (1, 1) and (2, 4) rises by 3, so at x = 3 it gives 7.
		assertEquals(7, s[3], 1e-9);
	}

	@Test
	void rejectsBadInput() throws Exception {
		// A share above 1 is refused on construction.
		assertThrows(FormattedException.class, () -> new LoessSmoother(1.5, 0));
		LoessSmoother l = new LoessSmoother(0.1, 0);
		// 0.1 of four points leaves too few points in a window to fit.
		assertThrows(FormattedException.class,
				() -> l.smoothWithUnitWeights(new double[] { 0, 1, 2, 3 }, new double[] { 0, 1, 2, 3 }));
		// x and y of different lengths are refused.
		assertThrows(FormattedException.class,
				() -> l.smoothWithUnitWeights(new double[] { 0, 1, 2 }, new double[] { 0, 1 }));
	}
}
