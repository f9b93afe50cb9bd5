package unnamed;

/**
 * Gives the sum of the squares of the numbers.
 */
public final class SumOfSquaresCombiner extends StrategyHolder {

	@Override
	public double evaluate(double[] values) {
		// An empty array gives 0. {1, 2, 3} gives 1 + 4 + 9 = 14.
		double s = 0;
		for (int i = 0; i < values.length; i++) {
			s += values[i] * values[i];
		}
		return s;
	}
}
