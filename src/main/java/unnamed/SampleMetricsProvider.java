/*
 * Works out an image's maximum sample value and a black-level triple from the ExifMetadata
 * directories of the input's ImageMetadataTree, logging which source gave the maximum.
 */
package unnamed;

public class SampleMetricsProvider extends ValueFunction {
	private static final String EMPTY;
	private static final Logger reporter;

	@Override
	public double getMaxValue(EvalInput a) {
		reporter.begin(com.drew.lang.nUl.K(EMPTY));
		ImageMetadataTree tree = (ImageMetadataTree) a.getMetadata();
		ExifMetadata primary = tree.getPrimaryDirectory();
		ExifMetadata preferred = tree.getPreferredDirectory();

		double maxValue;
		// The primary white level wins, then the preferred one, using only the first element.
		// Otherwise the first bits-per-sample of the preferred directory gives the maximum, so 12
		// bits gives 4095.
		if (primary.hasWhiteLevel()) {
			maxValue = primary.getWhiteLevel()[0];
			reporter.record(Record4.unscramble(EMPTY), maxValue);
		} else if (preferred.hasWhiteLevel()) {
			maxValue = preferred.getWhiteLevel()[0];
			reporter.record(com.drew.lang.nUl.K(EMPTY), maxValue);
		} else {
			int bitDepth = preferred.getBitsPerSample()[0];
			maxValue = (1 << bitDepth) - 1;
			reporter.record(Record4.unscramble(EMPTY), maxValue);
		}

		return maxValue;
	}

	@Override
	public int[] getChannelValues(EvalInput a) {
		ImageMetadataTree tree = (ImageMetadataTree) a.getMetadata();
		ExifMetadata primary = tree.getPrimaryDirectory();

		double valueTotal = 0;

		if (primary.hasBlackLevel()) {
			valueTotal += this.scale(primary.getBlackLevel());
		}

		if (primary.hasBlackLevelDeltaH()) {
			valueTotal += this.scale(primary.getBlackLevelDeltaH());
		}

		if (primary.hasBlackLevelDeltaV()) {
			valueTotal += this.scale(primary.getBlackLevelDeltaV());
		}

		// The scaled black level and its two deltas, each used only if present, are summed and
		// truncated to one int shared by all three entries; with none present each is 0.
		return new int[] { (int) valueTotal, (int) valueTotal, (int) valueTotal };
	}

	static {
		// EMPTY is assigned before the logger line that uses it.
		EMPTY = "";
		reporter = Logger.getLogger(SampleMetricsProvider.EMPTY);
	}
}
