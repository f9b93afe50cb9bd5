/*
 * Checks LinearSolver over Decimal. It solves from packed LU factors, with L's unit-diagonal
 * entries below the diagonal and U on and above it, and from a row order. It refuses singular
 * factors and right-hand sides of the wrong length.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class LinearSolverTest {

	/**
	 * Wraps doubles as Decimal values.
	 */
	private static Decimal[] d(double... a) {
		Decimal[] out = new Decimal[a.length];
		for (int i = 0; i < a.length; i++) {
			out[i] = new Decimal(a[i]);
		}
		return out;
	}

	@Test
	void solvesFromThePackedFactorsAndTheRowOrder() {
		// A = [[1, 3], [2, 1]], rows taken as 1, 0: L = [[1, 0], [1/2, 1]], U = [[2, 1], [0, 5/2]]
		Decimal[][] lu = { d(2, 1), d(0.5, 2.5) };
		// The right-hand side (10, 5) is taken in row order 1, 0, which gives (5, 10). Forward
		// substitution gives 5 and 10 - 0.5 * 5 = 7.5. Back substitution gives y = 7.5 / 2.5 = 3
		// and x = (5 - 3) / 2 = 1.
		LinearSolver<Decimal> solver = new LinearSolver<>(FieldFactory.getInstance(), lu, new int[] {1, 0}, false, null);
		// x + 3y = 10, 2x + y = 5  ->  x = 1, y = 3
		Decimal[] x = solver.solveArray(d(10, 5));
		assertEquals(1.0, x[0].doubleValue(), 1e-12);
		assertEquals(3.0, x[1].doubleValue(), 1e-12);
	}

	@Test
	void refusesSingularFactorsAndWrongLengths() {
		// U's last diagonal entry is 0.
		Decimal[][] lu = { d(1, 2), d(2, 0) };
		LinearSolver<Decimal> singular = new LinearSolver<>(FieldFactory.getInstance(), lu, new int[] {0, 1}, true, null);
		assertThrows(SingularMatrixException.class, () -> singular.solveArray(d(1, 2)));
		// A length mismatch throws IllegalArgumentException before any singularity check, so the
		// length check comes first.
		assertThrows(IllegalArgumentException.class, () -> singular.solveArray(d(1, 2, 3)));
	}
}
