package unnamed;

/**
 * Gives the median of the numbers.
 */
public final class BlendCombiner extends StrategyHolder {

	@Override
	public double evaluate(double[] values) {
		return Statistics.median(values);
	}
}
