package unnamed;

/**
 * Gives the standard deviation of the numbers.
 */
public final class StandardDeviationCombiner extends StrategyHolder {

	@Override
	public double evaluate(double[] values) {
		// Empty input and sample or population form follow Statistics.standardDeviation.
		return Statistics.standardDeviation(values);
	}
}
