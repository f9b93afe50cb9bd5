/*
 * Checks generalized least squares. update takes observations, a design matrix and an observation
 * covariance, and replaces the earlier data. A small variance gives an observation a large weight,
 * so the fitted line passes close to it.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class LeastSquaresFitTest {

    @Test
    void weightedFitFollowsTheMoreCertainObservations() {
        // The design columns are an intercept and x = 0..3.
        double[][] design = {{1, 0}, {1, 1}, {1, 2}, {1, 3}};
        LeastSquaresFit fit = new LeastSquaresFit();
        // y = 1 + 2 x exactly
        fit.update(new double[] {1, 3, 5, 7}, design, new double[][] {{1, 0, 0, 0}, {0, 1, 0, 0}, {0, 0, 1, 0}, {0, 0, 0, 1}});
        assertArrayEquals(new double[] {1, 2}, fit.computeBeta().toFlatArray(), 1e-10);
        // An exact fit leaves no residuals, so the error variance is 0.
        assertEquals(0.0, fit.computeErrorVariance(), 1e-12);
        // the last observation is off; with a tiny variance it pulls the line through itself
        fit.update(new double[] {1, 3, 5, 9}, design, new double[][] {{1, 0, 0, 0}, {0, 1, 0, 0}, {0, 0, 1, 0}, {0, 0, 0, 1e-8}});
        double[] beta = fit.computeBeta().toFlatArray();
        // The line's value at x = 3 is beta0 + 3 beta1. With a variance of 1e-8 the fitted line
        // nearly passes through that point, so the value is close to 9.
        assertEquals(9.0, beta[0] + 3 * beta[1], 1e-6);
        // Two observations against four design rows is refused.
        assertThrows(IllegalArgumentException.class,
                () -> fit.update(new double[] {1, 2}, design, new double[4][4]));
    }
}
