package unnamed;

/**
 * Feeds the values of an array into an empirical distribution: write() builds the summary of
 * all values, read() puts each value into its bin.
 */
public class ArrayDataLoader extends StreamTask {

	public ArrayDataLoader(final EmpiricalDistribution target, final double[] values) {
		super(target, null);
		this.target = target;
		this.values = values;
	}

	@Override
	public void read() {
		for (double value : values) {
			// The bin list must hold an entry at every index that binIndexOf returns.
			final BinStats bin = (BinStats) EmpiricalDistribution.binsOf(target).get(EmpiricalDistribution.binIndexOf(target, value));
			bin.addValue(value);
		}
	}

	@Override
	public void write() {
		// A fresh summary on each call, so running write twice does not count the values twice.
		EmpiricalDistribution.setSummary(target, new BinStats());
		for (double value : values) {
			EmpiricalDistribution.summaryOf(target).addValue(value);
		}
	}

	public final EmpiricalDistribution target;
	private final double[] values;
}
