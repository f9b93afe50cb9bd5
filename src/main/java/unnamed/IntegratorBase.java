package unnamed;

import java.io.Serializable;

/**
 * Base of the integrators of a real function over an interval: accuracies, iteration limits
 * and the last result.
 */
public abstract class IntegratorBase implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Default absolute accuracy. */
    public static final double DEFAULT_ABSOLUTE_ACCURACY = 1.0e-15;

    /** Default relative accuracy. */
    public static final double DEFAULT_RELATIVE_ACCURACY = 1.0e-6;

    /** Default least number of iterations. */
    public static final int DEFAULT_MIN_ITERATIONS = 3;

    /** Function to integrate when none is passed. */
    public Filter function;

    public double absoluteAccuracy = DEFAULT_ABSOLUTE_ACCURACY;

    public double relativeAccuracy = DEFAULT_RELATIVE_ACCURACY;

    public int maximalIterationCount;

    public int minimalIterationCount = DEFAULT_MIN_ITERATIONS;

    /** Result of the last integration. */
    public double result;

    /** Iterations the last integration took. */
    public int iterationCount;

    protected IntegratorBase(final Filter f, final int maxIterations) {
        // The limit is set first by the other constructor, then the function.
        this(maxIterations);
        this.function = f;
    }

    protected IntegratorBase(final int maxIterations) {
        // Not checked here; validate checks it against the minimum later.
        this.maximalIterationCount = maxIterations;
    }

    /** Checks the iteration limits. */
    public void verifyIterationCount() throws IllegalArgumentException {
        // Minimum at least 1 and maximum strictly above it; with the default minimum of 3, the
        // maximum must be 4 or more.
        if (minimalIterationCount <= 0 || maximalIterationCount <= minimalIterationCount) {
            throw ExceptionFactory.create(LocalizedFormat.INVALID_ITERATIONS_LIMITS, minimalIterationCount,
                    maximalIterationCount);
        }
    }

    /** Checks the iteration limits. */
    public void validate() throws IllegalArgumentException {
        verifyIterationCount();
    }

    /** Checks that [min, max] is an interval. */
    public void verifyInterval(double min, double max) throws IllegalArgumentException {
        // Equal ends count as empty, so min must be strictly below max.
        if (min >= max) {
            throw ExceptionFactory.create(ErrorMessages4.INVALID_INTERVAL, min, max);
        }
    }

    /** Before an integration (the last result is overwritten by setResult). */
    public void clearResult() {
    }

    /**
     * Value and iteration count are stored together so that they always describe the same run.
     */
    public void setResult(double value, int iterations) {
        result = value;
        iterationCount = iterations;
    }
}
