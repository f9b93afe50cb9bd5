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
		if (primary.hasValues()) {
			maxValue = primary.getValues()[0];
			reporter.record(Record4.unscramble(EMPTY), maxValue);
		} else if (preferred.hasValues()) {
			maxValue = preferred.getValues()[0];
			reporter.record(com.drew.lang.nUl.K(EMPTY), maxValue);
		} else {
			int bitDepth = preferred.getBitDepths()[0];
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

		if (primary.hasRed()) {
			valueTotal += this.scale(primary.getRed());
		}

		if (primary.hasGreen()) {
			valueTotal += this.scale(primary.getGreen());
		}

		if (primary.hasBlue()) {
			valueTotal += this.scale(primary.getBlue());
		}

		return new int[] { (int) valueTotal, (int) valueTotal, (int) valueTotal };
	}

	static {
		EMPTY = "";
		reporter = Logger.getLogger(SampleMetricsProvider.EMPTY);
	}
}
