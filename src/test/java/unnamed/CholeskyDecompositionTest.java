/*
 * Factors the symmetric positive matrix [[4, 2], [2, 3]] with CholeskyDecomposition and checks the
 * factors multiply back to it, getScale gives its determinant, and the solver solves a system; a
 * non-symmetric matrix is refused.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class CholeskyDecompositionTest {

    @Test
    void factorsDeterminantAndSolutionOfASymmetricPositiveMatrix() throws Exception {
        CholeskyDecomposition c = new CholeskyDecomposition(new DenseMatrix3(new double[][] {{4, 2}, {2, 3}}));
        double[][] l = c.getPrimaryCurve().getData();
        double[][] lt = c.getSecondaryCurve().getData();
        // one factor is lower, the other its transpose; their product gives the matrix back
        double[][] back = c.getPrimaryCurve().multiply(c.getSecondaryCurve()).getData();
        assertArrayEquals(new double[] {4, 2}, back[0], 1e-12);
        assertArrayEquals(new double[] {2, 3}, back[1], 1e-12);
        // l[0][1] and lt[1][0] are mirror entries, equal when one factor is the other's transpose.
        assertEquals(l[0][1], lt[1][0], 0.0);
        // The determinant is 4·3 − 2·2 = 8.
        assertEquals(8.0, c.getScale(), 1e-12);
        // 4x + 2y = 8, 2x + 3y = 8  ->  x = 1, y = 2
        assertArrayEquals(new double[] {1, 2}, c.getSettings().solve(new double[] {8, 8}), 1e-12);
        // [[1, 2], [3, 4]] is not symmetric (2 ≠ 3) and its determinant is −2.
        assertThrows(Exception.class, () -> new CholeskyDecomposition(new DenseMatrix3(new double[][] {{1, 2}, {3, 4}})));
    }
}
