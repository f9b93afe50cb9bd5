package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class GroupVarianceTestTest {

	@Test
	void fStatisticOfTwoGroups() throws Exception {
		// group means 2 and 5 around 3.5: between 13.5 on 1 df, within 4 on 4 df
		double f = new GroupVarianceTest().computeStatistic(
				Arrays.asList(new double[] {1, 2, 3}, new double[] {4, 5, 6}));
		// Between: 3 * 1.5^2 * 2 = 13.5 on 1 df; within: 4 / 4 = 1; F = 13.5 / 1.
		assertEquals(13.5, f, 1e-12);
	}
}
