package unnamed;

/**
 * Applies a function to each point of a sample and folds the results with a binary operator,
 * starting from an initial value.
 */
public class FunctionAccumulator implements SampleAccumulator {

	private final Function function;
	private final double initialValue;
	private final BivariateFunction combiner;

	public FunctionAccumulator(Function function, double initialValue, BivariateFunction combiner) {
		this.function = function;
		this.initialValue = initialValue;
		this.combiner = combiner;
	}

	public double value(double[] sample) throws FilterException {
		// An empty sample gives the initial value.
		double result = initialValue;
		for (double point : sample) {
			// Folds left in sample order. For example, with 0, x squared and addition, {1, 2}
			// gives 5.
			result = combiner.evaluate(result, function.evaluate(point));
		}
		return result;
	}
}
