/*
 * Checks that the bicubic interpolators reproduce a plane sampled on a grid, and that they refuse
 * points outside the grid, empty data and unsorted coordinates.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class BicubicInterpolatorTest {

    @Test
    void passesThroughGridAndReproducesPlane() throws Exception {
        double[] x = {0, 1, 2, 3};
        double[] y = {0, 2, 4};
        double[][] z = new double[4][3];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 3; j++) {
                // z = 2x - y + 1 is a plane, so the interpolated values can be checked against it
                // anywhere inside the grid.
                z[i][j] = 2 * x[i] - y[j] + 1;
            }
        }
        BicubicSplineFunction f = new BicubicInterpolator().interpolate(x, y, z);
        // At the grid point x = 2, y = 2 the value is 4 - 2 + 1 = 3.
        assertEquals(z[2][1], f.evaluate(2, 2), 1e-12);
        // Between the nodes: 3 - 3 + 1 = 1.
        assertEquals(2 * 1.5 - 3 + 1, f.evaluate(1.5, 3), 1e-12);
        // The other interpolator at (2.5, 1) has to give 5 - 1 + 1 = 5.
        BivariateFunction g = new BivariateSplineInterpolator().interpolate(x, y, z);
        assertEquals(2 * 2.5 - 1 + 1, g.evaluate(2.5, 1), 1e-12);
    }

    @Test
    void refusesPointsOutsideTheGridAndEmptyData() {
        BicubicSplineFunction f = new BicubicSplineFunction(new double[] {0, 1}, new double[] {0, 1},
                new double[2][2], new double[2][2], new double[2][2], new double[2][2]);
        // The grid spans [0, 1] in x, so x = 1.5 is refused.
        assertThrows(IllegalArgumentException.class, () -> f.evaluate(1.5, 0.5));
        assertThrows(Exception.class, () -> new BicubicInterpolator().interpolate(new double[0], new double[] {1}, new double[0][]));
    }

    // the coordinates go in ascending order, as the values are given for them; others are refused and left as they are
    @Test
    void refusesCoordinatesOutOfOrder() {
        double[] x = { 1, 0 };
        assertThrows(IllegalArgumentException.class, () -> new BicubicInterpolator().interpolate(x, new double[] { 0, 1 }, new double[2][2]));
        // The refused array is still in its given order.
        assertEquals(1.0, x[0]);
    }
}
