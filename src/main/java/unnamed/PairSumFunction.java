package unnamed;

/**
 * Base for the sums over the pairs of numbers at the same place of two ranges
 * of one size; pairs where one cell holds no number are left out. Ranges of
 * different sizes are not available.
 */
public abstract class PairSumFunction extends BaseComparison {

	public final FileEntry evaluateBinary(int row, int column, FileEntry arg0, FileEntry arg1) {
		double sum = 0;
		try {
			IntHolder xs = SeriesUtil.toArea(arg0);
			IntHolder ys = SeriesUtil.toArea(arg1);
			// Ranges of different shape give the MAXIMUM marker, not a partial sum.
			if (xs.getHeight() != ys.getHeight() || xs.getWidth() != ys.getWidth()) {
				return MarkerType2.MAXIMUM;
			}
			for (int r = 0; r < xs.getHeight(); r++) {
				for (int c = 0; c < xs.getWidth(); c++) {
					FileEntry x = xs.valueAt(c, r);
					FileEntry y = ys.valueAt(c, r);
					// A marker in either cell ends the whole evaluation with that marker, even
					// where the other cell is empty.
					if (x instanceof MarkerType2) {
						throw new ParseFailure((MarkerType2) x);
					}
					if (y instanceof MarkerType2) {
						throw new ParseFailure((MarkerType2) y);
					}
					if (isNumber(x) && isNumber(y)) {
						sum += term(((Valued) x).getValue(), ((Valued) y).getValue());
					}
				}
			}
			// Inside the try, so a ParseFailure raised here is returned as its error code.
			AbstractFunction.checkFinite(sum);
		} catch (ParseFailure e) {
			return e.getErrorCode();
		}
		return new ConstantExpression(sum);
	}

	/**
	 * Booleans are Valued but are skipped like empty cells.
	 */
	private static boolean isNumber(FileEntry value) {
		return value instanceof Valued && !(value instanceof BoolValue);
	}

	/** The term that a pair adds to the sum. */
	public abstract double term(double x, double y);
}
