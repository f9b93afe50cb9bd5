/*
 * Builds an LU decomposition of a DenseMatrix3 and solves through its Solver, both for plain
 * arrays and for vectors. For a singular matrix the solve throws instead of returning a result.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class LUDecompositionTest {

    @Test
    void solvesALinearSystemAndRefusesASingularOne() {
        // 2x + y = 5, x + 3y = 10  ->  x = 1, y = 3
        Solver solver = new LUDecomposition(new DenseMatrix3(new double[][] {{2, 1}, {1, 3}})).getSolver();
        assertArrayEquals(new double[] {1, 3}, solver.solve(new double[] {5, 10}), 1e-12);
        // The vector form gives the same solution.
        assertArrayEquals(new double[] {1, 3}, solver.solve(new ArrayRealVector(new double[] {5, 10})).toFlatArray(), 1e-12);
        // The second row is twice the first, so the determinant is 0.
        Solver singular = new LUDecomposition(new DenseMatrix3(new double[][] {{1, 2}, {2, 4}})).getSolver();
        assertThrows(SingularMatrixException.class, () -> singular.solve(new double[] {1, 2}));
    }
}
