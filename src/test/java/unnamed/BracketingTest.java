/*
 * Tests Bracketing: bracket grows an interval about a start point within limits until the function
 * changes sign, solve finds a root, and bad arguments or no sign change raise exceptions.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class BracketingTest {

	@Test
	void widensTheIntervalUntilItBracketsAndThenSolves() throws Exception {
		// from 0 the interval grows one step a side: [-1, 1], [-2, 2], [-3, 3] holds the root 2.5
		assertArrayEquals(new double[] {-3, 3}, Bracketing.bracket(x -> x - 2.5, 0, -10, 10), 0);
		// x³ − 5 has one root, cbrt(5) ≈ 1.71, and is −5 at 0 and 22 at 3.
		assertEquals(Math.cbrt(5), Bracketing.solve(x -> x * x * x - 5, 0, 3, 1e-12), 1e-10);
	}

	@Test
	void badArgumentsAndNoSignChange() {
		// The start 5 lies outside the limits [0, 1].
		assertThrows(IllegalArgumentException.class, () -> Bracketing.bracket(x -> x, 5, 0, 1));
		// The five-argument form refuses a last argument of 0.
		assertThrows(IllegalArgumentException.class, () -> Bracketing.bracket(x -> x, 0, -1, 1, 0));
		// x² + 1 is positive everywhere, so no widening within [−2, 2] ever finds a sign change.
		assertThrows(BracketException.class, () -> Bracketing.bracket(x -> x * x + 1, 0, -2, 2));
	}
}
