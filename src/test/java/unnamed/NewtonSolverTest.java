/*
 * Solves x² − 2 = 0 with NewtonSolver, giving the derivative through the Wrapper's inner filter.
 * It checks both roots, and the errors for a function without a derivative and for a start outside
 * the interval.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class NewtonSolverTest {

	/** x^2 - 2, with its derivative 2x as the inner filter. */
	private static final Wrapper SQUARE_MINUS_TWO = new Wrapper() {
		public double evaluate(double x) {
			return x * x - 2;
		}

		public Filter getInner() {
			return x -> 2 * x;
		}
	};

	@Test
	void followsTheTangentsToTheRoot() throws Exception {
		NewtonSolver solver = new NewtonSolver();
		// Over [0, 3] the positive root is found; over [-3, 0], starting at -1, the negative one.
		assertEquals(Math.sqrt(2), solver.solve(SQUARE_MINUS_TWO, 0, 3), 1e-9);
		assertEquals(-Math.sqrt(2), solver.solve(SQUARE_MINUS_TWO, -3, 0, -1), 1e-9);
	}

	@Test
	void needsADerivativeAndAStartInsideTheInterval() {
		NewtonSolver solver = new NewtonSolver();
		// A plain lambda gives no derivative and throws IllegalStateException; a start of 4 lies
		// outside [0, 3] and throws IllegalArgumentException.
		assertThrows(IllegalStateException.class, () -> solver.solve(x -> x * x - 2, 0, 3));
		assertThrows(IllegalArgumentException.class, () -> solver.solve(SQUARE_MINUS_TWO, 0, 3, 4));
	}
}
