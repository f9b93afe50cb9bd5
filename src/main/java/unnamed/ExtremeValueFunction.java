package unnamed;

/**
 * The largest (or smallest) number of the operands, truth values met through a
 * range counting as 1 and 0; 0 when there is no number.
 */
public final class ExtremeValueFunction extends CombinerBase {

	private final boolean largest;

	public ExtremeValueFunction(boolean largest) {
		super(true, false);
		this.largest = largest;
	}

	@Override
	public double evaluate(double[] values) {
		if (values.length == 0) {
			return 0;
		}
		double result = values[0];
		for (int i = 1; i < values.length; i++) {
			result = largest ? Math.max(result, values[i]) : Math.min(result, values[i]);
		}
		return result;
	}
}
