package unnamed;

/**
 * Builds a function of two variables that passes through values given on a grid.
 */
public interface BivariateInterpolator {

    /**
     * @param x the grid's x-coordinates, ascending
     * @param y the grid's y-coordinates, ascending
     * @param z z[i][j] is the value at (x[i], y[j])
     */
    BivariateFunction interpolate(double[] x, double[] y, double[][] z) throws FormattedException, IllegalArgumentException;
}
