package unnamed;

/**
 * Implements Romberg integration: iterates the trapezoid rule and applies
 * Richardson extrapolation to each pair of successive approximations.
 * The maximal number of iterations is 64.
 *
 */
public class RombergIntegrator2 extends IntegratorBase {

    /**
     * Construct a Romberg integrator with at most 64 iterations.
     */
    public RombergIntegrator2() {
        super(64);
    }

    /**
     * Construct a Romberg integrator for the given function with at most 64 iterations.
     *
     * @param function the function to integrate
     */
    @Deprecated
    public RombergIntegrator2(Filter function) {
      super(function, 64);
    }

    /**
     * Integrates the stored function.
     *
     * @param lower Lower bound of the integration interval.
     * @param upper Upper bound of the integration interval.
     * @return the approximated integral.
     * @throws MaxIterationsException if maximal number of iterations is reached.
     * @throws FilterException
     * @throws IllegalArgumentException
     */
    @Deprecated
    public double integrate(double lower, double upper)
    throws MaxIterationsException, FilterException, IllegalArgumentException {
      return integrate(function, lower, upper);
    }

    /**
     * Romberg integration of the given function.
     * @param function
     * @param lower
     * @param upper
     * @throws FilterException
     * @throws MaxIterationsException */
	public double integrate(Filter function, double lower, double upper) throws MaxIterationsException, FilterException, IllegalArgumentException {
      clearResult();
      verifyInterval(lower, upper);
      validate();
      TrapezoidIntegrator trapezoid = new TrapezoidIntegrator();
      if (minimalIterationCount == 1) { // Only 1 iteration requested
            final double s = (4.0 * trapezoid.stage(function, lower, upper, 1) -
                trapezoid.stage(function, lower, upper, 0)) / 3.0;
            setResult(s, 1);
            return result;
        }

        // process each trapezoid with increasing granularity
        double olds = 0;
        double oldt = trapezoid.stage(function, lower, upper, 0);
        for (int i = 1; i <= maximalIterationCount; ++i) {
            final double t = trapezoid.stage(function, lower, upper, i);
            // Romberg (Richardson's) extrapolation derived from trapezoid formula
            final double s = (4 * t - oldt) / 3.0;
            // Check convergence.
            if (i >= minimalIterationCount) {
                final double delta = MathUtil4.abs(s - olds);
                final double rLimit = relativeAccuracy *
                    (MathUtil4.abs(olds) + MathUtil4.abs(s)) * 0.5;
                if ((delta <= rLimit) || (delta <= absoluteAccuracy)) {
                    setResult(s, i);
                    return result;
                }
            }
            olds = s;
            oldt = t;
        }
        throw new MaxIterationsException(maximalIterationCount);
    }

    /** {@inheritDoc} */
    @Override
    public void validate()
        throws IllegalArgumentException {
        // Check max iteration count.
    	super.validate();
        if (maximalIterationCount > 64) {
            throw  LocalizedException2.createOutOfRange(
                ErrorMessages4.MAX_ITERATIONS_TOO_LARGE, 0, 64);
        }
    }
}
