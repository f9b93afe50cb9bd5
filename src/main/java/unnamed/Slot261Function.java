package unnamed;

/**
 * The number of an error value: 1 for the null error up to 7 for not
 * available; any other value is not available itself.
 */
public final class Slot261Function extends VarargsFunction {

	/**
	 * The order fixes the numbers: a position plus one is the result.
	 */
	private static final MarkerType2[] ERRORS = {
		MarkerType2.NONE, MarkerType2.SHORT, MarkerType2.MEDIUM, MarkerType2.LONG,
		MarkerType2.EXTENDED, MarkerType2.WIDE, MarkerType2.MAXIMUM
	};

	public FileEntry map(int row, int column, FileEntry arg) {
		try {
			ScriptConversions.getValueOf(arg, row, column);
		} catch (ParseFailure e) {
			for (int i = 0; i < ERRORS.length; i++) {
				if (ERRORS[i] == e.getErrorCode()) {
					return new ConstantExpression(i + 1);
				}
			}
		}
		// Also reached for an error not in the list, or for no error at all.
		return MarkerType2.MAXIMUM;
	}
}
