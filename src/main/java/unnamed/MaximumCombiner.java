package unnamed;

/**
 * Gives the largest of the numbers, 0 when there are none.
 */
public final class MaximumCombiner extends StrategyHolder {

	@Override
	public double evaluate(double[] values) {
		// Empty input gives 0, not NaN or an error; a null array throws.
		if (values.length < 1) {
			return 0;
		}
		double m = values[0];
		for (int i = 1; i < values.length; i++) {
			// Any NaN among the values makes the result NaN.
			m = Math.max(m, values[i]);
		}
		return m;
	}
}
