/*
 * Local linear regression smoother with optional robustness passes, plus an interpolator that fits
 * a spline through the smoothed points. For each point it fits a weighted least-squares line over
 * a sliding window of nearby points. The window points are weighted by tricube distance, by
 * robustness weight and by the caller's weight. The line's value at that point becomes the
 * smoothed value. Between passes, points with large residuals are down-weighted with bisquare
 * weights derived from the median residual.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public class LoessSmoother implements Interpolator2, Serializable {
    public static final double EPSILON = 1e-12;
    public static final int DEFAULT_ROBUSTNESS_ITERATIONS = 2;
    public static final double DEFAULT_BANDWIDTH = 0.3;
    private static final long serialVersionUID = 5204927143605193821L;
    /**
     * Number of reweighting passes; smooth fits one more time than this.
     */
    private final int robustnessIterations;
    /**
     * Below this, the weighted x spread counts as zero (flat fit) and the median residual counts
     * as zero (stop reweighting).
     */
    private final double tolerance;
    /**
     * Fraction of all points that forms each local window.
     */
    private final double bandwidth;

    public LoessSmoother() {
        this.bandwidth = DEFAULT_BANDWIDTH;
        this.robustnessIterations = DEFAULT_ROBUSTNESS_ITERATIONS;
        this.tolerance = EPSILON;
    }

    public LoessSmoother(double bandwidth, int robustnessIterations) throws FormattedException {
        this(bandwidth, robustnessIterations, EPSILON);
    }

    /**
     * Bandwidth must lie in [0, 1] and the iteration count must not be negative; the tolerance is
     * taken as given without checks.
     */
    public LoessSmoother(double bandwidth, int robustnessIterations, double tolerance) throws FormattedException {
        if (bandwidth < 0 || bandwidth > 1) {
            throw new FormattedException(ErrorMessages4.BANDWIDTH_OUT_OF_RANGE, Double.valueOf(bandwidth));
        } else {
            this.bandwidth = bandwidth;
            if (robustnessIterations < 0) {
                throw new FormattedException(ErrorMessages4.NEGATIVE_ROBUSTNESS_ITERATIONS, Integer.valueOf(robustnessIterations));
            } else {
                this.robustnessIterations = robustnessIterations;
                this.tolerance = tolerance;
            }
        }
    }

    /**
     * Smooths with unit weights, then passes the smoothed values at the same x values to a
     * NaturalSplineInterpolator, so every check in smooth applies here too.
     */
    public final PiecewisePolynomialFunction interpolate(double[] x, double[] y) throws FormattedException {
        NaturalSplineInterpolator splineInterpolator = new NaturalSplineInterpolator();
        double[] yHat = smoothWithUnitWeights(x, y);
        PiecewisePolynomialFunction polynomialFunction = splineInterpolator.interpolate(x, yHat);
        return polynomialFunction;
    }

    public final double[] smooth(double[] xval, double[] yval, double[] weights) throws FormattedException {
        if (xval.length != yval.length) {
            throw new FormattedException(ErrorMessages4.LENGTH_MISMATCH, Integer.valueOf(xval.length), Integer.valueOf(yval.length));
        } else {
            int n = xval.length;
            int bandwidthInPoints;
            if (n == 0) {
                throw new FormattedException(ErrorMessages4.NO_DATA);
            } else {
                checkFinite(xval, ErrorMessages4.NON_FINITE_ABSCISSA);
                checkFinite(yval, ErrorMessages4.NON_FINITE_ORDINATE);
                checkFinite(weights, ErrorMessages4.NON_FINITE_WEIGHT);
                checkStrictlyIncreasing(xval);
                // One or two points are returned as they are, without fitting, but only after all
                // the checks above have passed.
                if (n == 1) {
                    return new double[]{yval[0]};
                } else if (n == 2) {
                    return new double[]{yval[0], yval[1]};
                } else {
                    // For example, 10 points at bandwidth 0.3 give windows of 3 points, while 5
                    // points give 1 and are rejected.
                    bandwidthInPoints = (int) (bandwidth * n);
                    if (bandwidthInPoints < 2) {
                        throw new FormattedException(ErrorMessages4.BANDWIDTH_TOO_SMALL, Integer.valueOf(n), Double.valueOf(2.0 / (double) n), Double.valueOf(bandwidth));
                    } else {
                        double[] res = new double[n];
                        double[] residuals = new double[n];
                        double[] sortedResiduals = new double[n];
                        double[] robustnessWeights = new double[n];
                        Arrays.fill(robustnessWeights, 1.0);
                        // With the default of 2, this loop fits three times.
                        for (int iter = 0; iter <= robustnessIterations; ++iter) {
                            // Each pass restarts with the window over the first bandwidthInPoints
                            // points.
                            int[] bounds = new int[]{0, bandwidthInPoints - 1};
                            for (int i = 0; i < n; ++i) {
                                double x = xval[i];
                                if (i > 0) {
                                    // Can shift the window one position to the right per index as
                                    // i moves along.
                                    updateWindow(xval, weights, i, bounds);
                                }

                                int left = bounds[0];
                                int right = bounds[1];
                                // the window end farthest from x sets the distance scale
                                int edge;
                                if (xval[i] - xval[left] > xval[right] - xval[i]) {
                                    edge = left;
                                } else {
                                    edge = right;
                                }

                                double sumWeights = 0.0;
                                double sumX = 0.0;
                                double sumXSquared = 0.0;
                                double sumY = 0.0;
                                double sumXY = 0.0;
                                // Scales distances so the farthest window point maps to 1 and
                                // therefore gets a tricube weight of 0.
                                double denom = MathUtil.abs(1.0 / (xval[edge] - x));

                                for (int k = left; k <= right; ++k) {
                                    double rawX = xval[k];
                                    double rawY = yval[k];
                                    double dist;
                                    if (k < i) {
                                        dist = x - rawX;
                                    } else {
                                        dist = rawX - x;
                                    }

                                    // For example, a point at half the farthest distance gets a
                                    // tricube weight of 0.875 cubed, about 0.67, before the
                                    // robustness and caller weights multiply in.
                                    double w = tricube(dist * denom) * robustnessWeights[k] * weights[k];
                                    double xw = rawX * w;
                                    sumWeights += w;
                                    sumX += xw;
                                    sumXSquared += rawX * xw;
                                    sumY += rawY * w;
                                    sumXY += rawY * xw;
                                }

                                double meanX = sumX / sumWeights;
                                double meanY = sumY / sumWeights;
                                double meanXY = sumXY / sumWeights;
                                double meanXSquared = sumXSquared / sumWeights;
                                double beta;
                                // When the weighted x spread is under the tolerance, the slope is
                                // zeroed and the fit becomes the weighted mean of y.
                                if (MathUtil.sqrt(MathUtil.abs(meanXSquared - meanX * meanX)) < tolerance) {
                                    beta = 0.0;
                                } else {
                                    beta = (meanXY - meanX * meanY) / (meanXSquared - meanX * meanX);
                                }

                                double alpha = meanY - beta * meanX;
                                res[i] = beta * x + alpha;
                                residuals[i] = MathUtil.abs(yval[i] - res[i]);
                            }

                            // The last pass stops before reweighting, so res holds that pass's
                            // fit.
                            if (iter == robustnessIterations) {
                                break;
                            }

                            System.arraycopy(residuals, 0, sortedResiduals, 0, n);
                            Arrays.sort(sortedResiduals);
                            // For even n this picks the upper of the two middle values.
                            double medianResidual = sortedResiduals[n / 2];
                            // A median residual near zero means the fit is already close; the
                            // weights below would divide by it.
                            if (MathUtil.abs(medianResidual) < tolerance) {
                                break;
                            }

                            // bisquare robustness weights from the median residual
                            for (int i = 0; i < n; ++i) {
                                // For example, a residual three times the median gives arg 0.5 and
                                // weight (1 - 0.25) squared = 0.5625; six times the median or more
                                // gives weight 0.
                                double arg = residuals[i] / (6.0 * medianResidual);
                                if (arg >= 1.0) {
                                    robustnessWeights[i] = 0.0;
                                } else {
                                    double w = 1.0 - arg * arg;
                                    robustnessWeights[i] = w * w;
                                }
                            }
                        }

                        return res;
                    }
                }
            }
        }
    }

    /**
     * Returns the first index after i whose weight is non-zero, or weights.length if there is
     * none, so zero-weight points are skipped as window ends.
     */
    private static int nextNonZeroIndex(double[] weights, int i) {
        int index;
        for (index = i + 1; index < weights.length && weights[index] == 0.0; ++index) {
        }

        return index;
    }

    /**
     * Moves both ends one step right, skipping zero weights, when the next right-hand point is
     * closer to x[i] than the current left end; the window array is updated in place.
     */
    private static void updateWindow(double[] xval, double[] weights, int i, int[] window) {
        int left = window[0];
        int right = window[1];
        int nextRight = nextNonZeroIndex(weights, right);
        if (nextRight < xval.length && xval[nextRight] - xval[i] < xval[i] - xval[left]) {
            int nextLeft = nextNonZeroIndex(weights, window[0]);
            window[0] = nextLeft;
            window[1] = nextRight;
        }

    }

    /**
     * Tricube kernel: 1 minus x cubed, all cubed, which is 1 at 0 and 0 at 1.
     */
    private static double tricube(double x) {
        double tmp = 1.0 - x * x * x;
        return tmp * tmp * tmp;
    }

    /**
     * Same as smooth with every caller weight set to 1; the length check runs first so the weight
     * array matches the x array.
     */
    public final double[] smoothWithUnitWeights(double[] xval, double[] yval) throws FormattedException {
        if (xval.length != yval.length) {
            throw new FormattedException(ErrorMessages4.LENGTH_MISMATCH, Integer.valueOf(xval.length), Integer.valueOf(yval.length));
        } else {
            double[] unitWeights = new double[xval.length];
            Arrays.fill(unitWeights, 1.0);
            return smooth(xval, yval, unitWeights);
        }
    }

    /**
     * Reports the first NaN or infinite value together with its index.
     */
    private static void checkFinite(double[] values, Context pattern) throws FormattedException {
        for (int i = 0; i < values.length; ++i) {
            double x = values[i];
            if (Double.isInfinite(x) || Double.isNaN(x)) {
                throw new FormattedException(pattern, i, x);
            }
        }

    }

    /**
     * Rejects equal neighbours as well as decreasing ones, naming the first offending pair.
     */
    private static void checkStrictlyIncreasing(double[] xval) throws FormattedException {
        for (int i = 0; i < xval.length; ++i) {
            if (i >= 1 && xval[i - 1] >= xval[i]) {
                throw new FormattedException(ErrorMessages4.NOT_STRICTLY_INCREASING, i - 1, xval[i - 1], i, xval[i]);
            }
        }

    }
}
