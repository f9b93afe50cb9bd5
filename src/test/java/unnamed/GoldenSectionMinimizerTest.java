/*
 * Tests GoldenSectionMinimizer stepping from two starting points until the middle of three points
 * is best, for a minimum and for a maximum. It also tests the refusal of a function that keeps
 * falling and of a first constructor argument of 0.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class GoldenSectionMinimizerTest {

	@Test
	void walksDownhillUntilTheMiddlePointIsLowest() throws Exception {
		GoldenSectionMinimizer finder = new GoldenSectionMinimizer();
		// Starting at 0 and 1, below the minimum at 5, the search must step past 5 so that the
		// bracket's ends straddle it.
		finder.optimize(x -> (x - 5) * (x - 5), PlanOptions.MINIMIZE, 0, 1);
		assertTrue(finder.getLowerBound() < 5 && 5 < finder.getTrialPoint(), finder.getLowerBound() + " " + finder.getTrialPoint());
		assertTrue(finder.getLowerBound() < finder.getArgMin() && finder.getArgMin() < finder.getTrialPoint());
		assertTrue(finder.getMinValue() <= finder.getLowerValue() && finder.getMinValue() <= finder.getTrialValue());
		// a maximum of -(x - 5)^2, starting from the other side
		finder.optimize(x -> -(x - 5) * (x - 5), PlanOptions.MAXIMIZE, 10, 9);
		assertTrue(finder.getTrialPoint() < 5 && 5 < finder.getLowerBound());
	}

	@Test
	void givesUpOnAFunctionThatKeepsFalling() {
		assertThrows(MaxIterationsException.class, () -> new GoldenSectionMinimizer(100, 3).optimize(x -> -x, PlanOptions.MINIMIZE, 0, 1));
		assertThrows(IllegalArgumentException.class, () -> new GoldenSectionMinimizer(0, 3));
	}
}
