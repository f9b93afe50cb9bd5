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
			y[i] = 2 * i + 1 + (i % 2 == 0 ? 0.1 : -0.1);
		}
		double[] s = new LoessSmoother(0.5, 0).smoothWithUnitWeights(x, y);
		for (int i = 0; i < 10; i++) {
			assertEquals(2 * i + 1, s[i], 0.06);
		}
	}

	@Test
	void rejectsBadInput() throws Exception {
		assertThrows(FormattedException.class, () -> new LoessSmoother(1.5, 0));
		LoessSmoother l = new LoessSmoother(0.1, 0);
		assertThrows(FormattedException.class,
				() -> l.smoothWithUnitWeights(new double[] { 0, 1, 2, 3 }, new double[] { 0, 1, 2, 3 }));
		assertThrows(FormattedException.class,
				() -> l.smoothWithUnitWeights(new double[] { 0, 1, 2 }, new double[] { 0, 1 }));
	}
}
