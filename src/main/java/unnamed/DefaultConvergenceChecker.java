package unnamed;

/**
 * Default convergence test of the least-squares optimizers: converged when every model value
 * of the new point is within a relative or an absolute threshold of the previous one.
 */
public class DefaultConvergenceChecker implements PairPredicate {

    /**
     * 100 ulps of 1.0, about 2.2e-14 relative.
     */
    private static final double DEFAULT_RELATIVE_THRESHOLD = 100 * Math.ulp(1d);

    /**
     * About 4.9e-322, so in practice only the relative test decides.
     */
    private static final double DEFAULT_ABSOLUTE_THRESHOLD = 100 * Double.MIN_VALUE;

    private final double relativeThreshold;

    private final double absoluteThreshold;

    public DefaultConvergenceChecker() {
        this(DEFAULT_RELATIVE_THRESHOLD, DEFAULT_ABSOLUTE_THRESHOLD);
    }

    public DefaultConvergenceChecker(double relativeThreshold, double absoluteThreshold) {
        this.relativeThreshold = relativeThreshold;
        this.absoluteThreshold = absoluteThreshold;
    }

    public boolean matches(int iteration, DoubleArrayPair previous, DoubleArrayPair current) {
        final double[] p = previous.getSecond();
        final double[] c = current.getSecond();
        // Values of different lengths never count as converged.
        if (p.length != c.length) {
            return false;
        }
        for (int i = 0; i < p.length; ++i) {
            // Only the second arrays are compared; the iteration count is not used.
            final double difference = Math.abs(p[i] - c[i]);
            final double size = Math.max(Math.abs(p[i]), Math.abs(c[i]));
            // A value fails only when it exceeds both thresholds: 1000 against 1000.00000000001
            // differs by 1e-11, below 1000 * 2.2e-14, so it passes.
            if (difference > size * relativeThreshold && difference > absoluteThreshold) {
                return false;
            }
        }
        return true;
    }
}
