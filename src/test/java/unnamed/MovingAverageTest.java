/*
 * Feeds BigDecimal values into a MovingAverage with a window of three. It checks the plain mean,
 * the mean weighted 1, 2, 3 from oldest to newest, clearing, and the zero returned when the window
 * is empty.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class MovingAverageTest {

	@Test
	void averagesTheLastValuesPlainAndWeightedTowardsTheNewest() {
		MovingAverage avg = new MovingAverage(3);
		assertEquals(0.0, avg.average());
		for (int i = 1; i <= 4; i++) {
			avg.add(BigDecimal.valueOf(i));
		}
		// the window holds 2, 3, 4
		assertEquals(3.0, avg.average());
		// Weighted: (2 + 6 + 12) / 6 = 20/6, about 3.333.
		assertEquals((2 * 1 + 3 * 2 + 4 * 3) / 6.0, avg.weightedAverage(), 1e-12);

		avg.clear();
		assertEquals(0.0, avg.weightedAverage());
		avg.add(BigDecimal.ONE);
		avg.add(BigDecimal.ONE);
		// The window now holds 1, 1, 2, and four over three is 1.3333…, which comes back as
		// 1.33333.
		avg.add(BigDecimal.valueOf(2));
		// the plain mean is rounded to five places
		assertEquals(1.33333, avg.average());
	}
}
