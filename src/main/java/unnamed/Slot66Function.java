package unnamed;

/**
 * The time of day of hours, minutes and seconds (each cut to a whole number)
 * as a fraction of a day; whole days carry off. A negative time is a number error.
 */
public final class Slot66Function implements TileCombiner {

	private static final int SECONDS_PER_DAY = 24 * 60 * 60;

	public FileEntry combine(FileEntry[] args, int row, int column) {
		if (args.length != 3) {
			return MarkerType2.MEDIUM;
		}
		long seconds;
		try {
			// Each part is cut toward zero before the parts are added.
			long h = (long) AbstractFunction.evaluateDouble(args[0], row, column);
			long m = (long) AbstractFunction.evaluateDouble(args[1], row, column);
			long s = (long) AbstractFunction.evaluateDouble(args[2], row, column);
			seconds = h * 3600 + m * 60 + s;
		} catch (ParseFailure e) {
			return e.getErrorCode();
		}
		// Only the total is checked: -1 minute with 120 seconds gives 60 seconds.
		if (seconds < 0) {
			return MarkerType2.WIDE;
		}
		// Example: 25 hours give 3600 seconds, 1/24 of a day.
		return new ConstantExpression((double) (seconds % SECONDS_PER_DAY) / SECONDS_PER_DAY);
	}
}
