package unnamed;

/**
 * The largest (or smallest) number of the operands, truth values met through a
 * range counting as 1 and 0; 0 when there is no number.
 */
public final class ExtremeValueFunction extends CombinerBase {

	// MAX and MIN give the value; only the operands they count differ
	private final CombinerBase extreme;

	public ExtremeValueFunction(boolean largest) {
		super(true, false);
		this.extreme = largest ? new MaximumCombiner() : new MinimumCombiner();
	}

	@Override
	public double evaluate(double[] values) throws ParseFailure {
		// The delegate computes the value, including the result when values is empty.
		return extreme.evaluate(values);
	}
}
