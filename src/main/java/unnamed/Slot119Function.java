package unnamed;

/**
 * A text with a number of its characters, from a start position (1 for the
 * first), replaced by another text. A start below 1 or a negative count is a
 * value error.
 */
public final class Slot119Function implements TileCombiner {

	public FileEntry combine(FileEntry[] args, int row, int column) {
		if (args.length != 4) {
			return MarkerType2.MEDIUM;
		}
		String text;
		int start;
		int count;
		String replacement;
		try {
			text = ValueCoercion.toText(args[0], row, column);
			start = ValueCoercion.toInt(args[1], row, column);
			count = ValueCoercion.toInt(args[2], row, column);
			replacement = ValueCoercion.toText(args[3], row, column);
		} catch (ParseFailure e) {
			return e.getErrorCode();
		}
		if (start < 1 || count < 0) {
			return MarkerType2.MEDIUM;
		}
		// Zero-based start, cut to the text's end, so a start past the end appends. Example:
		// "abcdef", start 3, count 2, "X" gives "abXef".
		int from = Math.min(start - 1, text.length());
		// The sum is taken as a long so that a huge count cannot overflow before it is cut.
		int to = (int) Math.min((long) from + count, text.length());
		return new StringValue(text.substring(0, from) + replacement + text.substring(to));
	}
}
