package unnamed;

/**
 * Base of the optimizers of a scalar function of several variables that need no derivatives:
 * the function, the goal, the start point, the counts of evaluations and iterations with their
 * limits, and the convergence checker (relative and absolute tolerance on the values by default).
 */
public abstract class BaseOptimizer {

    private SampleAccumulator function;

    /** Minimize or maximize. */
    protected PlanOptions goalType;

    /** Where the search starts. */
    protected double[] startPoint;

    private BoundsPredicate checker;

    private int evaluations;

    private int maxEvaluations;

    private int iterations;

    private int maxIterations;

    protected BaseOptimizer() {
        checker = new RelativeToleranceChecker();
        // Integer.MAX_VALUE leaves both counts without a practical limit.
        maxEvaluations = Integer.MAX_VALUE;
        maxIterations = Integer.MAX_VALUE;
    }

    /**
     * Searches an optimum of the function from the start point.
     * @param f the function
     * @param goal {@link PlanOptions#MINIMIZE} or {@link PlanOptions#MAXIMIZE}
     * @param start the start point
     * @return the point found and the function value there
     */
    public EvaluatedPoint optimize(final SampleAccumulator f, final PlanOptions goal, final double[] start)
            throws FilterException, ConvergenceException {
        function = f;
        goalType = goal;
        // Cloned so later changes to the caller's array do not move the start point.
        startPoint = start.clone();
        // The counts start again at every call, so the limits apply to one search, not to the life
        // of the optimizer.
        evaluations = 0;
        iterations = 0;
        return optimize();
    }

    /** The search itself, from startPoint. */
    public abstract EvaluatedPoint optimize() throws FilterException, ConvergenceException;

    /** The value of the function at the point, counted against the limit of evaluations. */
    public double evaluate(final double[] point) throws FilterException {
        // The count goes up before the test: with maxEvaluations 3, the fourth call throws before
        // evaluating, and it still counts.
        if (++evaluations > maxEvaluations) {
            throw new TooManyEvaluationsException(maxEvaluations);
        }
        return function.value(point);
    }

    /** Counts an iteration; MaxIterationsException past the limit. */
    public void incrementIterationCount() throws MaxIterationsException {
        // Raised before the test, so the call that throws has already counted.
        if (++iterations > maxIterations) {
            throw new MaxIterationsException(maxIterations);
        }
    }

    public int getIterations() {
        return iterations;
    }

    public BoundsPredicate getConvergenceChecker() {
        return checker;
    }
}
