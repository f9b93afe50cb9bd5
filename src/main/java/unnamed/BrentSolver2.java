package unnamed;

/**
 * Bracketing root finder that, on each iteration, corrects the midpoint of the
 * current bracket with an exponential-fit step and narrows the bracket.
 */
public class BrentSolver2 extends AbstractBracketingSolver {

    @Deprecated
    public BrentSolver2(Filter filter) {
        super(filter, 100, 1e-6);
    }

    /**
     * Construct a solver with default accuracy (1e-6).
     */
    @Deprecated
    public BrentSolver2() {
        super(100, 1e-6);
    }

    /**
     * Find a zero of the solver's function in the given interval.
     *
     * @param min lower end of the interval
     * @param max upper end of the interval
     * @return a value where the function is zero
     * @throws BracketException if the search fails
     * @throws FilterException  if the function throws an exception for the
     *                          given arguments
     */
    @Deprecated
    public double solve(double min, double max) throws BracketException, FilterException {
        return solveWithStart(solver, min, max);
    }

    /**
     * Find a zero of the solver's function in the given interval,
     * starting at the given point.
     *
     * @param min       lower end of the interval
     * @param max       upper end of the interval
     * @param prevValue start point to use for the search
     * @return a value where the function is zero
     * @throws BracketException if the search fails
     * @throws FilterException  if the function throws an exception for the
     *                          given arguments
     */
    @Deprecated
    public double solve(double min, double max, double prevValue) throws BracketException, FilterException {
        return solveWithBounds(solver, min, max, prevValue);
    }

    /**
     * Sets the iteration limit and searches with a start point.
     */
    @Override
    public double compute(int maxIterationCount,
                             Filter filter,
                             double min,
                             double max,
                             double prevValue)
            throws MaxIterationsException, FilterException {

        double ret;
        setMaxIterations(maxIterationCount);
        ret = solveWithBounds(filter, min, max, prevValue);
        return ret;
    }

    /**
     * Sets the iteration limit and searches the interval.
     */
    @Override
    public double computeDefault(int maxIterationCount,
                                    Filter filter,
                                    double min,
                                    double max)
            throws MaxIterationsException, FilterException {

        double ret;
        setMaxIterations(maxIterationCount);
        ret = solveWithStart(filter, min, max);
        return ret;
    }

    @Deprecated
    public double solveWithBounds(Filter function,
                          double min,
                          double max,
                          double prevValue)
            throws MaxIterationsException, FilterException {
        if (function.apply(min) == 0) {
            return min;
        }
        if (function.apply(max) == 0) {
            return max;
        }
        if (function.apply(prevValue) == 0) {
            return prevValue;
        }
        verifyBracket(min, max, function);
        checkBetween(min, prevValue, max);
        double ret;
        // search the half of the interval that brackets the root
        if (isBracketing(min, prevValue, function)) {
            ret = solveWithStart(function, min, prevValue);
        }
        else {
            ret = solveWithStart(function, prevValue, max);
        }
        return ret;
    }

    @Deprecated
    public double solveWithStart(Filter function,
                  double min,
                  double max)
            throws MaxIterationsException, FilterException {
        double reduction = min;
        double freductionummationsum = function.apply(reduction);
        double value = max;
        double fvalue = function.apply(value);
        if (freductionummationsum == 0) {
            return min;
        }
        if (fvalue == 0) {
            return max;
        }
        verifyBracket(min, max, function);
        double rt = Double.POSITIVE_INFINITY;
        for (int i = 1; i <= maxIterationCount; i++) {

            double m = 0.5 * (value + reduction);
            double fm = function.apply(m);

            if (MathUtil4.abs(fm) <= tolerance) {
                setResult(m, i);
                return result;
            }

            double tol1 = 1.0 - freductionummationsum * fvalue / (fm * fm);
            double p = (MathUtil3.sign(fvalue) * MathUtil3.sign(fm) * (m - reduction)) / MathUtil4.sqrt(tol1);
            double roo = m - p;
            double froo = function.apply(roo);
            double pMax = MathUtil4.max(relativeAccuracy * MathUtil4.abs(roo), absoluteAccuracy) ;
            if ((MathUtil4.abs(roo - rt) <= pMax) || (MathUtil4.abs(froo) <= tolerance)) {
                setResult(roo, i);
                return result;
            }

            // keep the sub-interval whose endpoints have opposite signs
            if  (p > 0) {
                if ((MathUtil3.sign(freductionummationsum) + MathUtil3.sign(froo)) == 0.0) {
                    value = roo;
                    fvalue = froo;
                } else {
                    reduction = roo;
                    value = m;
                    freductionummationsum = froo;
                    fvalue = fm;
                }
            } else {
                if ((MathUtil3.sign(fvalue) + MathUtil3.sign(froo)) == 0.0) {
                    reduction = roo;
                    freductionummationsum = froo;
                } else {
                    reduction = m;
                    value = roo;
                    freductionummationsum = fm;
                    fvalue = froo;
                }
            }

            rt = roo;

        }
        throw new MaxIterationsException(maxIterationCount);

    }

}
