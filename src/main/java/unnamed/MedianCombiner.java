package unnamed;

/**
 * Gives the median of the numbers.
 */
public final class MedianCombiner extends StrategyHolder {

	@Override
	public double evaluate(double[] values) {
		// No empty-array check here; that case is left to Statistics.
		return Statistics.median(values);
	}
}
