package unnamed;

/**
 * The conditional: the second operand where the first is true, else the third.
 * A missing branch gives the truth value of the condition.
 */
public final class Slot1Function implements TileCombiner {

	public FileEntry combine(FileEntry[] args, int row, int column) {
		if (args.length < 1 || args.length > 3) {
			return MarkerType2.MEDIUM;
		}
		boolean condition;
		try {
			FileEntry value = ScriptConversions.getValueOf(args[0], row, column);
			// A value that converts to no boolean counts as false.
			Boolean b = ScriptConversions.toBoolean(value, false);
			condition = b != null && b.booleanValue();
		} catch (ParseFailure e) {
			return e.getErrorCode();
		}
		if (condition) {
			// Branches are returned as given; only the condition is evaluated here.
			return args.length > 1 ? args[1] : BoolValue.TRUE;
		}
		return args.length > 2 ? args[2] : BoolValue.FALSE;
	}
}
