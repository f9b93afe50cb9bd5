/*
 * Compares two operands as text with String.equals and returns a truth value, so case and every
 * character count.
 */
package unnamed;

/**
 * Whether two texts are the same, case counting.
 */
public final class ExactFunction extends BaseComparison {

	public FileEntry evaluateBinary(int row, int column, FileEntry arg0, FileEntry arg1) {
		String a;
		String b;
		try {
			a = ValueCoercion.toText(arg0, row, column);
			b = ValueCoercion.toText(arg1, row, column);
		} catch (ParseFailure e) {
			// If either operand cannot be read as text, the result is that operand's error code
			// instead of a truth value.
			return e.getErrorCode();
		}
		return BoolValue.valueOf(a.equals(b));
	}
}
