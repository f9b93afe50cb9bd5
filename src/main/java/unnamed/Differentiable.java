package unnamed;

/**
 * Public interface for all functions that are differentiable, to calculate the
 * gradient vector or the construction of the Hessian matrix.
 */
@Deprecated
public interface Differentiable {

    /**
     * Compute the hessian matrix for function.
     * 
     * @param inputs
     *            input vector argument
     * @return hessian matrix as double[][]
     * @throws EvaluationException
     *             should be thrown by subclasses
     */
    public double[][] getHessian(ComponentProvider inputs) throws EvaluationException;

    /**
     * Compute the gradient vector for function.
     * 
     * @param inputs
     *            input vector argument
     * @return gradient vector as double[]
     * @throws EvaluationException
     *             should be thrown by subclasses
     */
    public double[] getGradient(ComponentProvider inputs) throws EvaluationException;

    /**
     * Compute the function value for the given argument values.
     * 
     * @param inputs
     *            input vector argument
     * @return function value as double
     */
    public double getValue(ComponentProvider inputs);

    public void compute(ComponentProvider inputs) throws EvaluationException;

}
