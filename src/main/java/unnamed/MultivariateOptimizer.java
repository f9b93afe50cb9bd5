package unnamed;

/**
 * Base of the optimizers of a scalar function of several variables that use its gradient: the
 * function and its gradient, the goal, the current point, the iteration count and the
 * convergence checker (relative and absolute tolerance on the values by default).
 */
public abstract class MultivariateOptimizer {

    private SampleAccumulator function;

    private VectorFunction gradient;

    /** Minimize or maximize. */
    protected PlanOptions goal;

    /** The current point, moved by the search. */
    protected double[] point;

    protected BoundsPredicate convergenceChecker;

    private int iterations;

    private int maxIterations;

    private int evaluations;

    private int maxEvaluations;

    protected MultivariateOptimizer() {
        convergenceChecker = new RelativeToleranceChecker();
        maxIterations = Integer.MAX_VALUE;
        maxEvaluations = Integer.MAX_VALUE;
    }

    /**
     * Searches an optimum of the function from the start point.
     * @param f the function
     * @param g its gradient
     * @param goal {@link PlanOptions#MINIMIZE} or {@link PlanOptions#MAXIMIZE}
     * @param start the start point
     */
    public EvaluatedPoint optimize(final SampleAccumulator f, final VectorFunction g, final PlanOptions goal,
                                   final double[] start) throws FilterException {
        function = f;
        gradient = g;
        this.goal = goal;
        // Copied so that moving point never changes the caller's start array.
        point = start.clone();
        // The counts restart on every call, but the limits are kept.
        iterations = 0;
        evaluations = 0;
        return doOptimize();
    }

    /** The search itself, from point. */
    public abstract EvaluatedPoint doOptimize()
            throws TooManyEvaluationsException, OptimizationException2, IllegalArgumentException, FilterException;

    /** The function at x, counted against the limit of evaluations. */
    public double computeObjectiveValue(final double[] x) throws FilterException {
        // The count rises before the check. With a limit of 3, the fourth call throws without
        // evaluating.
        if (++evaluations > maxEvaluations) {
            throw new TooManyEvaluationsException(maxEvaluations);
        }
        return function.value(x);
    }

    /** The gradient at x. */
    public double[] computeGradient(final double[] x) {
        // Gradient calls do not count against the evaluation limit.
        return gradient.apply(x);
    }

    /** Counts an iteration; MaxIterationsException past the limit. */
    public void incrementIterationCount() throws MaxIterationsException {
        // This has the same rule as the evaluations: the first iteration past the limit throws.
        if (++iterations > maxIterations) {
            throw new MaxIterationsException(maxIterations);
        }
    }

    public int getIterations() {
        return iterations;
    }
}
