/*
 * Tests a 2 by 3 sparse matrix: unset entries read as zero, multiplication by a dense matrix,
 * sub-matrix selection by arrays of row and column indexes, and refusal of a right operand of the
 * wrong size.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class SparseMatrixTest {

    @Test
    void multipliesReadsZerosAndSelectsEntries() {
        SparseMatrix m = new SparseMatrix(2, 3);
        m.setEntry(0, 0, 1);
        m.setEntry(1, 2, 2);
        assertEquals(0.0, m.getEntry(0, 1));
        // Row 0 holds only 1 at column 0, giving {1, 0}; row 1 holds only 2 at column 2, giving 2
        // times {3, 4}, which is {6, 8}.
        Matrix5 p = m.multiply(new DenseMatrix3(new double[][] {{1, 0}, {0, 1}, {3, 4}}));
        assertArrayEquals(new double[][] {{1, 0}, {6, 8}}, p.getData());
        // Rows {1, 0} and columns {2, 0}, in that order, pick (1,2)=2, (1,0)=0, (0,2)=0 and
        // (0,0)=1.
        assertArrayEquals(new double[][] {{2, 0}, {0, 1}}, m.getSubMatrix(new int[] {1, 0}, new int[] {2, 0}).getData());
        // A 2 by 2 right operand has 2 rows where 3 are needed.
        assertThrows(IllegalArgumentException.class, () -> m.multiply(new DenseMatrix3(2, 2)));
    }
}
