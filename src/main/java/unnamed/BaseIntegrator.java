package unnamed;

import java.io.Serializable;

/**
 * Base of the integrators of a real function over an interval: accuracies, iteration limits
 * and the last result.
 */
public abstract class BaseIntegrator implements Serializable {

    /**
     * Keep this fixed while the serialized fields keep their meaning.
     */
    private static final long serialVersionUID = 1L;

    /** Default absolute accuracy. */
    public static final double DEFAULT_ABSOLUTE_ACCURACY = 1.0e-15;

    /** Default relative accuracy. */
    public static final double DEFAULT_RELATIVE_ACCURACY = 1.0e-6;

    /** Default least number of iterations. */
    public static final int DEFAULT_MIN_ITERATIONS = 3;

    /** Function to integrate when none is passed. */
    public Filter function;

    /** Function to integrate when none is passed. */
    public Filter defaultFunction;

    public double absoluteAccuracy = DEFAULT_ABSOLUTE_ACCURACY;

    public double relativeAccuracy = DEFAULT_RELATIVE_ACCURACY;

    /**
     * The tolerance fields are separate from the accuracy fields; setting one pair leaves the
     * other unchanged.
     */
    public double absoluteTolerance = DEFAULT_ABSOLUTE_ACCURACY;

    public double relativeTolerance = DEFAULT_RELATIVE_ACCURACY;

    /**
     * This has no default; the constructors set it to the same value as maxIterations.
     */
    public int maximalIterations;

    public int minimalIterations = DEFAULT_MIN_ITERATIONS;

    /**
     * validateParameters checks only the minimal/maximal pair, and checkInitialized only the
     * min/max pair.
     */
    public int maxIterations;

    public int minIterations = DEFAULT_MIN_ITERATIONS;

    /** Result of the last integration. */
    public double result;

    /** Iterations the last integration took. */
    public int iterationCount;

    /**
     * Both function fields start as f.
     */
    protected BaseIntegrator(final Filter f, final int maxIterations) {
        this(maxIterations);
        this.function = f;
        this.defaultFunction = f;
    }

    protected BaseIntegrator(final int maxIterations) {
        // With the default minimum of 3, the checks need maxIterations of at least 4.
        this.maximalIterations = maxIterations;
        this.maxIterations = maxIterations;
    }

    /** Checks the iteration limits. */
    public void validateParameters() throws IllegalArgumentException {
        // The minimum must be at least 1 and the maximum strictly above it. For example, 3 and 3
        // fail, while 3 and 4 pass.
        if (minimalIterations <= 0 || maximalIterations <= minimalIterations) {
            throw ExceptionFactory.create(LocalizedFormat.INVALID_ITERATIONS_LIMITS, minimalIterations,
                    maximalIterations);
        }
    }

    /** Checks the iteration limits. */
    public void checkInitialized() throws IllegalArgumentException {
        if (minIterations <= 0 || maxIterations <= minIterations) {
            throw ExceptionFactory.create(LocalizedFormat.INVALID_ITERATIONS_LIMITS, minIterations, maxIterations);
        }
    }

    /** Checks that [min, max] is an interval. */
    public void setBounds(double min, double max) throws IllegalArgumentException {
        // Equal bounds are rejected too. The bounds are only checked, not stored.
        if (min >= max) {
            throw ExceptionFactory.create(ErrorMessages4.INVALID_INTERVAL, min, max);
        }
    }

    /** Checks that [min, max] is an interval. */
    public void validateBounds(double min, double max) throws IllegalArgumentException {
        setBounds(min, max);
    }

    /** Before an integration (the last result is overwritten). */
    public void reset() {
    }

    /** Before an integration, as reset. */
    public void clearState() {
        // reset is empty here, so this changes nothing unless a subclass overrides reset.
        reset();
    }

    public void storeResult(double value, int iterations) {
        result = value;
        iterationCount = iterations;
    }
}
