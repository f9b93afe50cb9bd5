package unnamed;

/**
 * The number of blank cells of a range, cells of empty text counting as blank.
 */
public final class Slot347Function extends VarargsFunction {

	/**
	 * Matching empty text takes in blank cells as well.
	 */
	private static final ItemFilter BLANK = new CriteriaMatcher(StringValue.EMPTY);

	public FileEntry map(int row, int column, FileEntry range) {
		// Only references are accepted; any other value gives MEDIUM.
		if (!(range instanceof IntHolder) && !(range instanceof IntTypeValue)) {
			return MarkerType2.MEDIUM;
		}
		return new ConstantExpression(WeightUtils.count(range, BLANK));
	}
}
