package unnamed;

/**
 * Tells whether its one operand is a reference to a cell or a range.
 */
public final class PowerCombiner implements TileCombiner {

	public FileEntry combine(FileEntry[] args, int row, int column) {
		// Any count other than exactly one gives MEDIUM rather than a boolean.
		if (args.length != 1) {
			return MarkerType2.MEDIUM;
		}
		FileEntry arg = args[0];
		return BoolValue.valueOf(arg instanceof IntTypeValue || arg instanceof IntHolder);
	}
}
