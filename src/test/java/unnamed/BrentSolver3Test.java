/*
 * Exercises BrentSolver3, made with 1e-12: roots inside an interval or at its end, and refusals
 * for no sign change, reversed ends or a last argument beyond the bounds.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class BrentSolver3Test {

	@Test
	void findsTheRootInABracket() throws Exception {
		BrentSolver3 solver = new BrentSolver3(1e-12);
		assertEquals(Math.sqrt(2), solver.solveWithStart(x -> x * x - 2, 0, 2), 1e-10);
		// sin is positive at 3 and negative at 4, so π is its only root between them.
		assertEquals(Math.PI, solver.solveWithBounds(Math::sin, 3, 4, 3.5), 1e-10);
		// a root at an end of the interval is returned as is
		assertEquals(1.0, solver.solveWithStart(x -> x - 1, 1, 3), 0);
	}

	@Test
	void rejectsIntervalsThatHoldNoSignChange() {
		BrentSolver3 solver = new BrentSolver3(1e-12);
		assertThrows(IllegalArgumentException.class, () -> solver.solveWithStart(x -> x * x + 1, -1, 1));
		// x changes sign between 1 and −1, but ends given high before low are refused.
		assertThrows(IllegalArgumentException.class, () -> solver.solveWithStart(x -> x, 1, -1));
		assertThrows(IllegalArgumentException.class, () -> solver.solveWithBounds(x -> x, -1, 1, 2));
	}
}
