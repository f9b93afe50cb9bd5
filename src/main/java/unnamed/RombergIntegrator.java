package unnamed;

/**
 * Romberg integration: successive trapezoid-rule refinements combined by
 * Richardson extrapolation, with at most 32 iterations.
 */
public class RombergIntegrator extends IntegratorBase {

    /**
     * Construct a RombergIntegrator for the given function
     * (max iteration count = 32).
     * @deprecated Consider using {@link #RombergIntegrator()}.
     */
    @Deprecated
    public RombergIntegrator(final Filter f) {
        super(f, 32);
    }

    /** {@inheritDoc} */
    @Override
    public void verifyIterationCount() throws IllegalArgumentException {
        super.verifyIterationCount();
        if (maximalIterationCount > 32) {
            throw LocalizedException2.illegalArgument(ErrorMessages4.ITERATION_COUNT_OUT_OF_RANGE,
                    0,
                    32);
        }
    }

    public double integrate(
            Filter f, double min, double max)
            throws MaxIterationsException,
            FilterException, IllegalArgumentException {

        int i;
        int j;

        // Since the tableau is lower diagonal, two buffers suffice to hold
        // consecutive rows (previous and current).
        double prevRow[] = new double[maximalIterationCount + 1];
        double currentRow[] = new double[maximalIterationCount + 1];

        this.clearResult();
        verifyInterval(min, max);
        verifyIterationCount();
        TrapezoidIntegrator qtrap;
        qtrap = new TrapezoidIntegrator();

        currentRow[0] = qtrap.stage(f, min, max, 0);
        double olds = currentRow[0];
        for (i = 1; i <= maximalIterationCount; ++i) {
            // switching rows
            double[] tmpRow = prevRow;
            prevRow = currentRow;
            currentRow = tmpRow;

            currentRow[0] = qtrap.stage(f, min, max, i);
            for (j = 1; j <= i; j++) {
                // Richardson extrapolation
                final double r = (1L << (2 * j)) - 1L;
                final double tmpM = currentRow[j - 1];
                currentRow[j] = tmpM + (tmpM - prevRow[j - 1]) / r;
            }
            final double s = currentRow[i];

            if (i >= minimalIterationCount) {
                final double delta = MathUtil4.abs(s - olds);
                final double rLimit = relativeAccuracy *
                        (MathUtil4.abs(olds) + MathUtil4.abs(s)) * 0.5;
                if ((delta <= rLimit) || (delta <= absoluteAccuracy))
                {
                    setResult(s, i);
                    return this.result;
                }
            }
            olds = s;
        }
        throw new MaxIterationsException(maximalIterationCount);
    }


    /** Construct a RombergIntegrator with default settings. */
    public RombergIntegrator() {
        super(32);
    }

    /** {@inheritDoc}
     * @deprecated Consider using {@link #integrate(Filter, double, double)}.
     */
    @Deprecated
    public double integrate(final double min, final double max)
            throws MaxIterationsException,
            FilterException, IllegalArgumentException {
        return integrate(function, min, max);
    }
}
