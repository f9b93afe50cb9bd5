package unnamed;

/**
 * Base of the optimizers of a real function of one variable: the search interval and start,
 * the goal, the accuracies, and counts of evaluations and iterations with their limits.
 */
public abstract class UnivariateSolverBase {

    private Filter function;

    private PlanOptions goal;

    private double min;

    private double max;

    private double start;

    private double absoluteAccuracy;

    private double relativeAccuracy;

    /**
     * There is no limit until setMaxEvaluations is called. The limit is checked before each
     * evaluation.
     */
    private int maxEvaluations = Integer.MAX_VALUE;

    private int maxIterations = Integer.MAX_VALUE;

    private int evaluations;

    private int iterations;

    private double functionValue;

    /** Searches the optimum of f in [min, max] from the start point. */
    public double optimize(Filter f, PlanOptions goalType, double min, double max, double startValue)
            throws MaxIterationsException, FilterException {
        this.function = f;
        this.goal = goalType;
        this.min = min;
        this.max = max;
        this.start = startValue;
        // The counters restart on every call, so the limits apply to one optimization each, not to
        // all of them together.
        this.evaluations = 0;
        this.iterations = 0;
        // All the state is set before solve runs, so solve and the getters see this call's
        // interval, goal and start.
        return solve();
    }

    /** The search itself, on the state set by {@link #optimize}. */
    public abstract double solve() throws MaxIterationsException, FilterException;

    /** The function value at x, counting the evaluation. */
    public double evaluate(double x) throws FilterException {
        // The count goes up before it is tested. With maxEvaluations 3, the fourth call throws
        // before the function is evaluated.
        if (++evaluations > maxEvaluations) {
            throw new TooManyEvaluationsException(maxEvaluations);
        }
        return function.evaluate(x);
    }

    public void incrementIterationCount() throws MaxIterationsException {
        // The same rule as for evaluations: with maxIterations 5, the sixth increment throws.
        if (++iterations > maxIterations) {
            throw new MaxIterationsException(maxIterations);
        }
    }

    public PlanOptions getGoal() {
        return goal;
    }

    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }

    public double getStart() {
        return start;
    }

    public double getAbsoluteAccuracy() {
        return absoluteAccuracy;
    }

    public void setAbsoluteAccuracy(double accuracy) {
        this.absoluteAccuracy = accuracy;
    }

    public double getRelativeAccuracy() {
        return relativeAccuracy;
    }

    public void setRelativeAccuracy(double accuracy) {
        this.relativeAccuracy = accuracy;
    }

    public void setMaxEvaluations(int maxEvaluations) {
        this.maxEvaluations = maxEvaluations;
    }

    public void setMaxIterations(int maxIterations) {
        this.maxIterations = maxIterations;
    }

    /** Stores the function value at the optimum found. */
    public void setResult(double value) {
        // optimize does not reset this value, so it holds the previous run's result until solve
        // calls setResult.
        this.functionValue = value;
    }

    /** The function value at the optimum found. */
    public double getFunctionValue() {
        return functionValue;
    }
}
