/*
 * Brent root finder for a Filter over an interval. It mixes inverse quadratic interpolation,
 * secant steps and bisection. The entry points first check or find a sign-changing bracket,
 * returning early when an endpoint or the start value is already within tolerance. brentStep then
 * iterates up to maxIterations. Roots are recorded through initializeWithIndex together with the
 * iteration count and returned through lowerBound. compute and computeDefault set the evaluation
 * limit before delegating.
 */
package unnamed;

public class BrentSolver3 extends AbstractBracketingSolver {
    private static final long SERIAL_VERSION_UID = 7694577816772532779L;
    public static final double DEFAULT_RELATIVE_ACCURACY = 1.0E-6D;
    public static final int DEFAULT_MAX_EVALUATIONS = 100;

    @Deprecated
    public double solveInterval(double min, double max) throws MaxIterationsException, FilterException {
        // Uses the function held in the solver field rather than one passed in.
        return this.solveWithStart(this.solver, min, max);
    }

    @Deprecated
    public double solve(double min, double max, double startValue) throws MaxIterationsException, FilterException {
        return this.solveWithBounds(this.solver, min, max, startValue);
    }

    @Deprecated
    public BrentSolver3() {
        // Defaults are 100 iterations and an accuracy of 1e-6.
        super(100, 1.0E-6D);
    }

    @Deprecated
    public double solveWithBounds(Filter function, double min, double max, double startValue) throws MaxIterationsException, FilterException {
        this.reset2();
        if (!(startValue < min) && !(startValue > max)) {
            double yStart = function.value(startValue);
            if (MathUtil4.abs(yStart) <= this.tolerance) {
                this.initializeWithIndex(startValue, 0);
                return this.lowerBound;
            } else {
                double yMin = function.value(min);
                if (MathUtil4.abs(yMin) <= this.tolerance) {
                    this.initializeWithIndex(min, 0);
                    return this.lowerBound;
                } else if (yStart * yMin < 0.0D) {
                    // The sign changes between min and the start, so the bracket is [min, start],
                    // with min as the opposite end.
                    return this.brentStep(function, min, yMin, startValue, yStart, min, yMin);
                } else {
                    double yMax = function.value(max);
                    if (MathUtil4.abs(yMax) <= this.tolerance) {
                        this.initializeWithIndex(max, 0);
                        return this.lowerBound;
                    } else if (yStart * yMax < 0.0D) {
                        // The sign changes between the start and max, so the bracket is [start,
                        // max].
                        return this.brentStep(function, startValue, yStart, max, yMax, startValue, yStart);
                    } else {
                        throw LocalizedException2.createException(ErrorMessages4.NOT_BRACKETING, min, max, yMin, yMax);
                    }
                }
            }
        } else {
            throw LocalizedException2.createException(ErrorMessages4.INVALID_INTERVAL_INITIAL_VALUE_PARAMETERS, min, startValue, max);
        }
    }

    /**
     * x1 is the current best estimate and x2 is the bracket end whose y has the opposite sign to
     * y1. x0 is the previous iterate, used by interpolation.
     */
    private double brentStep(Filter function, double x0, double y0, double x1, double y1, double x2, double y2) throws MaxIterationsException, FilterException {
        double delta = x1 - x0;
        double oldDelta = delta;

        for(int iteration = 0; iteration < this.maxIterations; ++iteration) {
            // The swap uses x0 and y0 as temporaries, which leaves x0 equal to x2, so any
            // interpolation on this pass is a secant step.
            if (MathUtil4.abs(y2) < MathUtil4.abs(y1)) {
                // the bracket point is the better estimate, make it the current one
                x0 = x1;
                x1 = x2;
                x2 = x0;
                y0 = y1;
                y1 = y2;
                y2 = y0;
            }

            if (MathUtil4.abs(y1) <= this.tolerance) {
                this.initializeWithIndex(x1, iteration);
                return this.lowerBound;
            }

            double dx = x2 - x1;
            // Tolerance is relative for large |x1| and absolute near zero; for example, x1 = 1000
            // with relative accuracy 1e-6 gives 1e-3 unless absoluteAccuracy is larger.
            double accuracy = MathUtil4.max(this.relativeAccuracy * MathUtil4.abs(x1), this.absoluteAccuracy);
            double p;
            double q;
            double halfDx = 0.5D * dx;
            if (MathUtil4.abs(dx) <= accuracy) {
                this.initializeWithIndex(x1, iteration);
                return this.lowerBound;
            }

            // Interpolation is tried only if the previous step was not already below accuracy and
            // the last step reduced the residual, that is, |y0| > |y1|.
            if (!(MathUtil4.abs(oldDelta) < accuracy) && !(MathUtil4.abs(y0) <= MathUtil4.abs(y1))) {
                double r3 = y1 / y0;
                if (x0 == x2) {
                    // secant step
                    p = dx * r3;
                    q = 1.0D - r3;
                } else {
                    // inverse quadratic interpolation
                    double r1 = y0 / y2;
                    double r2 = y1 / y2;
                    p = r3 * (dx * r1 * (r1 - r2) - (x1 - x0) * (r2 - 1.0D));
                    q = (r1 - 1.0D) * (r2 - 1.0D) * (r3 - 1.0D);
                }

                // Folds the sign into q so that p is non-negative and the step is p/q.
                if (p > 0.0D) {
                    q = -q;
                } else {
                    p = -p;
                }

                // Falls back to bisection when the interpolated step would go past three quarters
                // of the way to x2 or exceed half the step before last.
                if (2.0D * p >= 1.5D * dx * q - MathUtil4.abs(accuracy * q) || p >= MathUtil4.abs(0.5D * oldDelta * q)) {
                    delta = halfDx;
                    oldDelta = halfDx;
                } else {
                    oldDelta = delta;
                    delta = p / q;
                }
            } else {
                delta = halfDx;
                oldDelta = halfDx;
            }

            x0 = x1;
            y0 = y1;
            // Steps smaller than accuracy are replaced by half the accuracy toward x2, so x1 still
            // moves.
            if (MathUtil4.abs(delta) > accuracy) {
                x1 += delta;
            } else if (dx > 0.0D) {
                x1 += 0.5D * accuracy;
            } else if (dx <= 0.0D) {
                x1 -= 0.5D * accuracy;
            }

            y1 = function.value(x1);
            // If the new point has the same sign as the bracket end (a zero y counts as
            // non-positive), the previous point becomes the bracket end, and the step history
            // resets to the new width.
            if (y1 > 0.0D == y2 > 0.0D) {
                x2 = x0;
                y2 = y0;
                delta = x1 - x0;
                oldDelta = delta;
            }
        }

        throw new MaxIterationsException(this.maxIterations);
    }

    @Deprecated
    public BrentSolver3(Filter function) {
        super(function, 100, 1.0E-6D);
    }

    public BrentSolver3(double accuracy) {
        super(100, accuracy);
    }

    @Override
    public double compute(int maxEvaluations, Filter function, double min, double max, double startValue) throws MaxIterationsException, FilterException {
        // Sets the evaluation limit, then solves using the start value.
        this.setMaxEvaluations(maxEvaluations);
        return this.solveWithBounds(function, min, max, startValue);
    }

    public BrentSolver3(int maxIterations, double accuracy) {
        super(maxIterations, accuracy);
    }

    @Override
    public double computeDefault(int maxEvaluations, Filter function, double min, double max) throws MaxIterationsException, FilterException {
        this.setMaxEvaluations(maxEvaluations);
        return this.solveWithStart(function, min, max);
    }

    @Deprecated
    public double solveWithStart(Filter function, double min, double max) throws MaxIterationsException, FilterException {
        this.reset2();
        this.checkOrdered(min, max);
        double result = Double.NaN;
        double yMin = function.value(min);
        double yMax = function.value(max);
        double sign = yMin * yMax;
        if (sign > 0.0D) {
            if (MathUtil4.abs(yMin) <= this.tolerance) {
                this.initializeWithIndex(min, 0);
                result = min;
            } else {
                if (!(MathUtil4.abs(yMax) <= this.tolerance)) {
                    throw LocalizedException2.createException(ErrorMessages4.NOT_BRACKETING, min, max, yMin, yMax);
                }

                this.initializeWithIndex(max, 0);
                result = max;
            }
        } else if (sign < 0.0D) {
            result = this.brentStep(function, min, yMin, max, yMax, min, yMin);
        } else if (yMin == 0.0D) {
            result = min;
        } else {
            result = max;
        }

        return result;
    }
}
