package unnamed;

/**
 * Part of a text: from a start position (1 is the first character) a number of
 * characters. A start below 1 or a negative count is a value error; a start
 * past the end gives the empty text.
 */
public final class MidFunction implements TileCombiner {

	public FileEntry combine(FileEntry[] args, int row, int column) {
		// Exactly three arguments: text, start, count.
		if (args.length != 3) {
			return MarkerType2.MEDIUM;
		}
		String text;
		int start;
		int count;
		try {
			text = ValueCoercion.toText(args[0], row, column);
			start = ValueCoercion.toInt(args[1], row, column);
			count = ValueCoercion.toInt(args[2], row, column);
		} catch (ParseFailure e) {
			// A conversion failure returns its own error value.
			return e.getErrorCode();
		}
		if (start < 1 || count < 0) {
			return MarkerType2.MEDIUM;
		}
		// Start is 1-based: "hello" from 2 for 3 gives "ell".
		int from = start - 1;
		if (from >= text.length()) {
			return StringValue.EMPTY;
		}
		// Summed in long so a huge count cannot overflow; the end is clipped to the text length.
		int to = (int) Math.min((long) from + count, text.length());
		return new StringValue(text.substring(from, to));
	}
}
