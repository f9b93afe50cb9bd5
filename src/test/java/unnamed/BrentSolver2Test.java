/*
 * Checks that BrentSolver2 finds a root through both solveWithStart and solveWithBounds when the
 * function changes sign, and throws IllegalArgumentException otherwise.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class BrentSolver2Test {

	@Test
	void findsTheRootInABracket() throws Exception {
		BrentSolver2 solver = new BrentSolver2();
		assertEquals(Math.sqrt(2), solver.solveWithStart(x -> x * x - 2, 0, 2), 1e-6);
		// e^x − 3 is −2 at 0 and about 4.39 at 2, and its root ln 3 ≈ 1.10 lies between 0.5 and 2.
		assertEquals(Math.log(3), solver.solveWithBounds(x -> Math.exp(x) - 3, 0, 2, 0.5), 1e-6);
	}

	@Test
	void rejectsIntervalsThatHoldNoSignChange() {
		BrentSolver2 solver = new BrentSolver2();
		assertThrows(IllegalArgumentException.class, () -> solver.solveWithStart(x -> x * x + 1, -1, 1));
		// Unlike the call above, the last argument 2 lies outside the two before it.
		assertThrows(IllegalArgumentException.class, () -> solver.solveWithBounds(x -> x - 0.5, 0, 1, 2));
	}
}
