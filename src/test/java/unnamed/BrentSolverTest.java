/*
 * BrentSolver.optimize seeks a minimum or maximum, as PlanOptions says, and returns its point;
 * getFunctionValue then gives the value there, and a cap from setMaxIterations throws when reached
 * first.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class BrentSolverTest {

	@Test
	void findsTheMinimumAndTheMaximum() throws Exception {
		BrentSolver solver = new BrentSolver();
		assertEquals(2.0, solver.optimize(x -> (x - 2) * (x - 2) + 1, PlanOptions.MINIMIZE, 0, 5, 2.5), 1e-6);
		// (2 − 2)² + 1 = 1 at the minimum just found.
		assertEquals(1.0, solver.getFunctionValue(), 1e-10);
		assertEquals(Math.PI / 2, solver.optimize(Math::sin, PlanOptions.MAXIMIZE, 0, 3, 1.5), 1e-6);
		assertEquals(1.0, solver.getFunctionValue(), 1e-10);
	}

	@Test
	void stopsAtTheIterationLimit() {
		BrentSolver solver = new BrentSolver();
		solver.setMaxIterations(2);
		// cos x + x²/50 has several dips over [−10, 10]; two iterations from 9 don't reach a
		// minimum.
		assertThrows(MaxIterationsException.class,
				() -> solver.optimize(x -> Math.cos(x) + x * x / 50, PlanOptions.MINIMIZE, -10, 10, 9));
	}
}
