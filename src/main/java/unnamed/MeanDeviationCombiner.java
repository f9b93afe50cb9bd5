package unnamed;

/**
 * Gives the mean absolute deviation of the numbers.
 */
public final class MeanDeviationCombiner extends StrategyHolder {

	@Override
	public double evaluate(double[] values) {
		// No empty-array check here; that case is left to Statistics.
		return Statistics.meanAbsoluteDeviation(values);
	}
}
