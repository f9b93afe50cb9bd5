package unnamed;

/**
 * Base of the multiple linear regressions y = X b + e: it holds the design matrix X (one row an
 * observation) and the observations y, checks them, and gives the residuals; a subclass gives the
 * estimate of b and its variance.
 */
public abstract class RegressionBase {

    /** The design matrix. */
    protected Matrix5 xMatrix;

    /** The observations. */
    protected Matrix3 yVector;

    /** Checks that there is one row of the design a observation, and no more predictors than observations. */
    protected void checkSampleData(final double[][] x, final double[] y) {
        // A null array is reported as length 0 in the message.
        if (x == null || y == null || x.length != y.length) {
            throw ExceptionFactory.create(ErrorMessages4.DIMENSIONS_MISMATCH,
                    (x == null) ? 0 : x.length, (y == null) ? 0 : y.length);
        }
        // Only the first row's width is checked. 3 observations with 4 predictors are refused, 3
        // with 3 pass, and an empty x passes.
        if (x.length > 0 && x[0].length > x.length) {
            throw ExceptionFactory.create(ErrorMessages4.NOT_ENOUGH_POINTS, x.length, x[0].length);
        }
    }

    /** Checks that the covariance is square, with one row an observation. */
    protected void checkCovarianceData(final double[][] x, final double[][] covariance) {
        // The covariance needs one row per observation.
        if (x.length != covariance.length) {
            throw ExceptionFactory.create(ErrorMessages4.DIMENSIONS_MISMATCH, x.length, covariance.length);
        }
        // Only the first row's length is compared for squareness.
        if (covariance.length > 0 && covariance.length != covariance[0].length) {
            throw new DimensionException(covariance.length, covariance[0].length);
        }
    }

    protected void loadTargetData(final double[] y) {
        yVector = new ArrayRealVector(y);
    }

    protected void loadDesignData(final double[][] x) {
        xMatrix = new DenseMatrix3(x);
    }

    /** y - X b. */
    protected Matrix3 computeResiduals() {
        // computeBeta runs again on every call.
        return yVector.subtractElements(xMatrix.operate(computeBeta()));
    }

    /** The estimate of b. */
    public abstract Matrix3 computeBeta();

    /** The variance of the estimate of b. */
    public abstract Matrix5 computeBetaVariance();

    /** The variance of the errors. */
    public abstract double computeErrorVariance();
}
