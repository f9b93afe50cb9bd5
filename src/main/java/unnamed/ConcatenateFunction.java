/*
 * Joins the text of each operand, as ValueCoercion gives it, in order. The first operand that
 * fails yields its error value instead of partial text.
 */
package unnamed;

/**
 * The texts of all operands joined in order.
 */
public final class ConcatenateFunction implements TileCombiner {

	public FileEntry combine(FileEntry[] args, int row, int column) {
		StringBuilder text = new StringBuilder();
		try {
			for (int i = 0; i < args.length; i++) {
				text.append(ValueCoercion.toText(args[i], row, column));
			}
		} catch (ParseFailure e) {
			return e.getErrorCode();
		}
		return new StringValue(text.toString());
	}
}
