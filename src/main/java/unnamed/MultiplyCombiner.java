package unnamed;

/**
 * Gives the product of the numbers.
 */
public final class MultiplyCombiner extends StrategyHolder {

	@Override
	public double evaluate(double[] values) {
		// An empty array gives 0, not the empty product 1.
		double p = values.length == 0 ? 0 : 1;
		for (int i = 0; i < values.length; i++) {
			p *= values[i];
		}
		return p;
	}
}
