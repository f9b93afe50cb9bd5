/*
 * Tests GenericMatrix and DenseMatrix2 over Decimal entries, through helpers that convert to and
 * from double arrays. It covers a product, a transpose, picked rows and columns, a copied-out
 * block, an entry that adds into itself, and a copy unaffected by later changes.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class GenericMatrixTest {

    /**
     * Wraps each double in a Decimal; the column count is taken from row 0, so all rows must have
     * the same length.
     */
    private static Decimal[][] d(double[][] a) {
        Decimal[][] out = new Decimal[a.length][a[0].length];
        for (int i = 0; i < a.length; i++) {
            for (int j = 0; j < a[0].length; j++) {
                out[i][j] = new Decimal(a[i][j]);
            }
        }
        return out;
    }

    private static double[][] values(Matrix2<Decimal> m) {
        double[][] out = new double[m.getRowCount()][m.getColumnCount()];
        for (int i = 0; i < out.length; i++) {
            for (int j = 0; j < out[0].length; j++) {
                out[i][j] = m.getEntry(i, j).doubleValue();
            }
        }
        return out;
    }

    @Test
    void productTransposeAndSelectedEntries() {
        GenericMatrix<Decimal> a = new GenericMatrix<>(d(new double[][] {{1, 2}, {3, 4}}));
        GenericMatrix<Decimal> b = new GenericMatrix<>(d(new double[][] {{5, 6}, {7, 8}}));
        // divide gives the product: row 0 is 1*5 + 2*7 = 19 and 1*6 + 2*8 = 22.
        assertArrayEquals(new double[][] {{19, 22}, {43, 50}}, values(a.divide(b)));
        assertArrayEquals(new double[][] {{1, 3}, {2, 4}}, values(a.transpose()));
        // Row 1 with columns 1 then 0 gives 4, 3, so the order of the index arrays sets the output
        // order.
        assertArrayEquals(new double[][] {{4, 3}}, values(a.select(new int[] {1}, new int[] {1, 0})));
        Decimal[][] corner = new Decimal[1][2];
        // Fills the given array with row 1, columns 0 to 1 of a.
        a.setSubmatrix(1, 1, 0, 1, corner);
        assertEquals(3.0, corner[0][0].doubleValue());
        assertEquals(4.0, corner[0][1].doubleValue());
        assertEquals(5.0, a.firstEntry().doubleValue());
    }

    @Test
    void sparseFieldMatrixAddsToAnEntryTransposesAndCopiesIndependently() {
        DenseMatrix2<Decimal> m = new DenseMatrix2<>(FieldFactory.getInstance(), 2, 2);
        m.setEntryAt(0, 1, new Decimal(2));
        // setEntryAt stored 2 and setEntry adds 3 to it, giving 5.
        m.setEntry(0, 1, new Decimal(3));
        assertEquals(5.0, m.getEntry(0, 1).doubleValue());
        assertEquals(0.0, m.getEntry(1, 0).doubleValue());
        assertEquals(5.0, m.transpose().getEntry(1, 0).doubleValue());
        assertEquals(0.0, m.transpose().getEntry(0, 1).doubleValue());
        Matrix2<Decimal> copy = m.copy();
        m.setEntryAt(0, 1, new Decimal(7));
        assertEquals(5.0, copy.getEntry(0, 1).doubleValue());
        assertThrows(IndexOutOfRangeException.class, () -> m.getEntry(2, 0));
    }
}
