package unnamed;

/**
 * Base of the estimators of the parameters of a problem by weighted least squares: the
 * measurements and the free parameters of the problem, the cost (square root of the weighted
 * sum of the squared residuals) and the counts of its evaluations and of those of the jacobian.
 */
@Deprecated
public abstract class AbstractEstimator {

    /** The measurements of the problem. */
    protected Constraint[] measurements;

    /** The parameters to estimate. */
    protected NamedValue2[] parameters;

    /** Weighted residuals, one a measurement. */
    protected double[] residuals;

    /** Square root of the weighted sum of the squared residuals. */
    protected double cost;

    /**
     * By default at most 100 cost evaluations are allowed per run.
     */
    private int maxCostEvaluations = 100;

    private int costEvaluations;

    private int jacobianEvaluations;

    /** Estimates the free parameters of the problem, changing them in place. */
    public abstract void optimize(ComponentProvider problem) throws EstimationException;

    /** Largest number of evaluations of the cost. */
    public final void setMaxCostEvaluations(final int max) {
        maxCostEvaluations = max;
    }

    public final int getCostEvaluations() {
        return costEvaluations;
    }

    protected final void incrementJacobianEvaluations() {
        ++jacobianEvaluations;
    }

    /** Takes the measurements and the free parameters of the problem and resets the counts. */
    protected void initializeEstimate(final ComponentProvider problem) {
        // The counts restart for each problem, so the cap applies to one run at a time.
        costEvaluations = 0;
        jacobianEvaluations = 0;
        measurements = problem.getMarkers();
        parameters = problem.getComponents();
        residuals = new double[measurements.length];
        // Infinite until the first evaluation, so the first computed cost is always lower.
        cost = Double.POSITIVE_INFINITY;
    }

    /**
     * Computes the residuals and the cost at the current parameters.
     * @throws EstimationException past the largest number of evaluations
     */
    protected void updateResidualsAndCost() throws EstimationException {
        // The count goes up before the work is done. With a cap of 100, the 101st call throws and
        // leaves the earlier residuals and cost.
        if (++costEvaluations > maxCostEvaluations) {
            throw new EstimationException(ErrorMessages4.MAX_EVALUATIONS_EXCEEDED, maxCostEvaluations);
        }
        cost = 0;
        for (int i = 0; i < measurements.length; ++i) {
            final Constraint m = measurements[i];
            final double residual = m.getResidual();
            // Example: weight 4 and residual 3 store 6 and add 36 to the sum, the square of the
            // stored value.
            residuals[i] = Math.sqrt(m.getWeight()) * residual;
            cost += m.getWeight() * residual * residual;
        }
        // No measurements give a cost of 0.
        cost = Math.sqrt(cost);
    }
}
