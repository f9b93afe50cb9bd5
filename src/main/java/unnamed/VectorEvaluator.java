package unnamed;

/**
 * Evaluates a function for given constants and variable values.
 */
public interface VectorEvaluator {

    /**
     * Returns the result of evaluating this function.
     * @param constants the constants of the function
     * @param variables the values of the variables of the function
     * @return the result
     */
    Matrix5 evaluate(double[] constants, double[][] variables);
}
