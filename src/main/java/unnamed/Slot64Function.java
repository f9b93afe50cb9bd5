package unnamed;

/**
 * The position (1 for the first) of a key in a row or column of cells. The
 * optional match type: 1 (left out) the last value not above the key in an
 * ascending line, 0 the first equal value, -1 the last value not below the
 * key in a descending line.
 */
public final class Slot64Function implements TileCombiner {

	public FileEntry combine(FileEntry[] args, int row, int column) {
		if (args.length < 2 || args.length > 3) {
			return MarkerType2.MEDIUM;
		}
		try {
			FileEntry key = ScriptConversions.getValueOf(args[0], row, column);
			IntHolder area = SeriesUtil.toArea(args[1]);
			// A block of several rows and columns gives MAXIMUM.
			if (!area.isSingleRow() && !area.isSingleColumn()) {
				return MarkerType2.MAXIMUM;
			}
			int matchType = 1;
			if (args.length == 3) {
				double d = AbstractFunction.evaluateDouble(args[2], row, column);
				// Only the sign counts: 2 acts as 1, -0.5 as -1.
				matchType = d > 0 ? 1 : d < 0 ? -1 : 0;
			}
			Series series = area.isSingleRow() ? SeriesUtil.toSeries(area) : SeriesUtil.toColumns(area);
			// Turns the zero-based index into a position counted from 1.
			return new ConstantExpression(SeriesUtil.indexOf(key, SeriesUtil.get(series, 0), matchType) + 1);
		} catch (ParseFailure e) {
			return e.getErrorCode();
		}
	}
}
