/*
 * Checks the eigen decomposition of a fixed symmetric 4x4 matrix. Each eigenvalue and its vector
 * must satisfy A v = lambda v, and the eigenvalues must sum to the trace. The solver created from
 * the decomposition must invert A, and the tridiagonal reduction must rebuild A as Q T Q^T.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class EigenDecompositionTest {

	private static final double[][] A = { { 4, 1, 2, 1 }, { 1, 3, 0, 2 }, { 2, 0, 5, 1 }, { 1, 2, 1, 6 } };

	@Test
	void eigenpairsOfASymmetricMatrix() throws Exception {
		EigenDecomposition e = new EigenDecomposition(new DenseMatrix3(A), 1.0);
		// Rows of the transposed matrix are the eigenvectors, so row k belongs with
		// getRealPart(k).
		double[][] vt = e.getTransposedVectorMatrix().getData();
		double trace = 0;
		for (int k = 0; k < 4; k++) {
			double lambda = e.getRealPart(k);
			trace += lambda;
			for (int i = 0; i < 4; i++) {
				double av = 0;
				for (int j = 0; j < 4; j++) {
					av += A[i][j] * vt[k][j];
				}
				assertEquals(lambda * vt[k][i], av, 1e-12);
			}
		}
		// The trace is 4 + 3 + 5 + 6 = 18, which equals the sum of the eigenvalues.
		assertEquals(18.0, trace, 1e-12);
	}

	@Test
	void solverFromTheDecomposition() throws Exception {
		Solver s = new EigenDecomposition(new DenseMatrix3(A), 1.0).createSolver();
		// b is built as A x, so solving for b must give back x.
		double[] x = { 1, -2, 0.5, 3 };
		double[] b = new double[4];
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 4; j++) {
				b[i] += A[i][j] * x[j];
			}
		}
		assertArrayEquals(x, s.solve(b), 1e-12);
	}

	@Test
	void tridiagonalFormKeepsTheMatrix() {
		Decomposer d = new Decomposer(new DenseMatrix3(A));
		double[] main = d.getMainDiagonal();
		double[] sec = d.getSecondaryDiagonal();
		double[][] q = d.getTransform().getData();
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 4; j++) {
				// (Q T Q^T)[i][j]
				double sum = 0;
				for (int k = 0; k < 4; k++) {
					double tkj;
					for (int l = 0; l < 4; l++) {
						// T is built from the two diagonals: the main entry where k equals l, the
						// secondary entry at index min(k, l) for neighbours on either side, and
						// zero elsewhere.
						tkj = (k == l) ? main[k] : (Math.abs(k - l) == 1 ? sec[Math.min(k, l)] : 0);
						sum += q[i][k] * tkj * q[j][l];
					}
				}
				assertEquals(A[i][j], sum, 1e-12);
			}
		}
	}
}
