package unnamed;

/**
 * Fits the parameters of a model to observed values by least squares.
 */
public interface Fitter {

    /**
     * Returns the best parameters (first) and the model values at them (second), starting from startPoint.
     */
    DoubleArrayPair optimize(ModelProvider model, double[] target, double[] weights, double[] startPoint)
            throws FilterException, ConvergenceException, IllegalArgumentException;
}
