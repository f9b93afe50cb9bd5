package unnamed;

/**
 * Base of the root finders: accuracies, iteration limit, the last result, and the settings
 * of a converging algorithm under the names of {@link RunningStatistics2}:
 * size = largest iteration count, count = iterations of the last solve, mean = relative
 * accuracy, variance = function value accuracy.
 */
public abstract class BaseSolver {

    /** Default relative accuracy. */
    public static final double DEFAULT_RELATIVE_ACCURACY = 1.0E-14;

    /** Default accuracy on the function value. */
    public static final double DEFAULT_FUNCTION_VALUE_ACCURACY = 1.0E-15;

    /**
     * Kept so that clear() can restore what the constructor was given.
     */
    private final int defaultMaxIterations;

    private final double defaultAbsoluteAccuracy;

    /** Largest number of iterations (or evaluations) of one solve. */
    public int maxIterations;

    /** Largest number of iterations of one solve. */
    public int maxIterationCount;

    /** Iterations (or evaluations) used by the last solve. */
    public int evaluations;

    public double absoluteAccuracy;

    /** Absolute accuracy on the root. */
    public double accuracy;

    public double relativeAccuracy = DEFAULT_RELATIVE_ACCURACY;

    public double functionValueAccuracy = DEFAULT_FUNCTION_VALUE_ACCURACY;

    /** Root found by the last solve. */
    public double result;

    public boolean resultComputed;

    private double initialGuess;

    protected BaseSolver(final int maxIterations, final double absoluteAccuracy) {
        this.defaultMaxIterations = maxIterations;
        this.defaultAbsoluteAccuracy = absoluteAccuracy;
        // Through the setters so each pair of fields starts equal.
        setMaxIterations(maxIterations);
        setAbsoluteAccuracy(absoluteAccuracy);
    }

    /** Finds a root in [min, max] starting from the guess. */
    public abstract double solve(double min, double max, double guess)
            throws BracketException, FilterException, IllegalArgumentException;

    /** Finds a root of f in [min, max]. */
    public double solveWithStart(Filter f, double min, double max) throws BracketException, FilterException {
        return solve(f, min, max);
    }

    /** Finds a root of f in [min, max] starting from the guess. */
    public double solveWithBounds(Filter f, double min, double max, double guess)
            throws BracketException, FilterException {
        return solve(f, min, max, guess);
    }

    /** Finds a root of f in [min, max]. */
    public double solve(Filter f, double min, double max) throws BracketException, FilterException {
        return solveWithStart(f, min, max);
    }

    /** Finds a root of f in [min, max] starting from the guess. */
    public double solve(Filter f, double min, double max, double guess) throws BracketException, FilterException {
        return solveWithBounds(f, min, max, guess);
    }

    /** Finds a root in [min, max], starting half way. */
    public double solveInterval(double min, double max) throws BracketException, FilterException {
        // A guess set earlier is used only when it lies inside [min, max]; otherwise the midpoint,
        // so [2, 6] starts at 4. initialGuess starts at 0, so with no guess set an interval
        // holding 0 starts at 0.
        return solve(min, max, initialGuess >= min && initialGuess <= max ? initialGuess : 0.5 * (min + max));
    }

    public void setInitialGuess(double guess) {
        this.initialGuess = guess;
    }

    public void setAbsoluteAccuracy(double value) {
        this.absoluteAccuracy = value;
        // absoluteAccuracy and accuracy always get the same value here.
        this.accuracy = value;
    }

    public void setRelativeAccuracy(double value) {
        this.relativeAccuracy = value;
    }

    public void setMaxIterations(int count) {
        this.maxIterations = count;
        // maxIterations and maxIterationCount always get the same value here.
        this.maxIterationCount = count;
    }

    public void setMaxEvaluations(int count) {
        // Evaluations and iterations share one limit.
        setMaxIterations(count);
    }

    /** Stores the root found and the iterations it took. */
    public void setResult(double value, int iterations) {
        this.result = value;
        this.evaluations = iterations;
        // resultComputed stays true until reset2().
        this.resultComputed = true;
    }

    /** Forgets the last result. */
    public void reset2() {
        this.evaluations = 0;
        // result keeps its old value; only the flag marks it as no longer current.
        this.resultComputed = false;
    }

    /** Sets the largest iteration count. */
    public void setSize(int size) {
        setMaxIterations(size);
    }

    /** The largest iteration count. */
    public int getSize() {
        return maxIterations;
    }

    /** Iterations used by the last solve. */
    public int getCount() {
        return evaluations;
    }

    /** Puts the largest iteration count and the absolute accuracy back to their defaults. */
    public void clear() {
        // Only these two go back; the relative and function value accuracies stay, see
        // updateStatistics.
        setMaxIterations(defaultMaxIterations);
        setAbsoluteAccuracy(defaultAbsoluteAccuracy);
    }

    /** Sets the relative accuracy. */
    public void addValue(double value) {
        setRelativeAccuracy(value);
    }

    /** The relative accuracy. */
    public double getMean() {
        return relativeAccuracy;
    }

    /** Puts the relative and function value accuracies back to their defaults. */
    public void updateStatistics() {
        // Only the two accuracies; the iteration limit and the absolute accuracy stay as they are.
        relativeAccuracy = DEFAULT_RELATIVE_ACCURACY;
        functionValueAccuracy = DEFAULT_FUNCTION_VALUE_ACCURACY;
    }

    /** The accuracy on the function value. */
    public double getVariance() {
        return functionValueAccuracy;
    }

    /** Sets the accuracy on the function value. */
    public void setVariance(double value) {
        this.functionValueAccuracy = value;
    }
}
