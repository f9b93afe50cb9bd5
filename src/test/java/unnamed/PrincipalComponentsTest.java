/*
 * Checks PrincipalComponents on a diagonal matrix: singular values in descending order, rank,
 * condition number and the projection built from components above a threshold.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PrincipalComponentsTest {

    @Test
    void singularValuesAndCovarianceAboveAThreshold() {
        PrincipalComponents svd = new PrincipalComponents(new DenseMatrix3(new double[][] {{3, 0}, {0, 4}}));
        assertArrayEquals(new double[] {4, 3}, svd.getSingularValues(), 1e-12);
        assertEquals(2, svd.getRank());
        // Largest over smallest singular value, 4 / 3.
        assertEquals(4.0 / 3.0, svd.getConditionNumber(), 1e-12);
        double[][] all = svd.project(0.0).getData();
        assertArrayEquals(new double[] {1.0 / 9, 0}, all[0], 1e-12);
        assertArrayEquals(new double[] {0, 1.0 / 16}, all[1], 1e-12);
        // Threshold 3.5 drops the value 3 and keeps only 1 / 4² = 1/16 on the second axis.
        double[][] largest = svd.project(3.5).getData();
        assertArrayEquals(new double[] {0, 0}, largest[0], 1e-12);
        assertArrayEquals(new double[] {0, 1.0 / 16}, largest[1], 1e-12);
    }
}
