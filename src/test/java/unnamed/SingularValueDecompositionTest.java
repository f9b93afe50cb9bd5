/*
 * Checks the bidiagonal step of the decomposition for a tall and a wide matrix. The bidiagonal
 * matrix must be exactly zero off its band. The left vectors times it times the transposed right
 * vectors must give back the input to 1e-12.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SingularValueDecompositionTest {

	private static void assertReconstructs(double[][] a) {
		SingularValueDecomposition s = new SingularValueDecomposition(new DenseMatrix3(a));
		Matrix5 b = s.getBidiagonal();
		for (int i = 0; i < b.getRowCount(); i++) {
			for (int j = 0; j < b.getColumnCount(); j++) {
				// Tall or square inputs keep the diagonal and the band above it; wide inputs keep
				// the diagonal and the band below it.
				boolean band = a.length >= a[0].length ? (j == i || j == i + 1) : (j == i || j == i - 1);
				if (!band) {
					assertEquals(0.0, b.getEntry(i, j), 0.0);
				}
			}
		}
		Matrix5 r = s.getLeftVectors().multiply(b).multiply(s.getRightVectors().transpose());
		for (int i = 0; i < a.length; i++) {
			for (int j = 0; j < a[0].length; j++) {
				assertEquals(a[i][j], r.getEntry(i, j), 1e-12);
			}
		}
	}

	@Test
	void bidiagonalFormOfTallAndWideMatrices() {
		assertReconstructs(new double[][] { { 1, 2, 3 }, { 4, 5, 6 }, { 7, 8, 10 }, { 1, 0, 2 } });
		assertReconstructs(new double[][] { { 1, 2, 3, 4 }, { 5, 6, 7, 9 } });
	}
}
