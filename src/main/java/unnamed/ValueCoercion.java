package unnamed;

/**
 * Reads operands of text functions as text or whole numbers.
 */
public final class ValueCoercion {

	private ValueCoercion() {
	}

	/**
	 * @return the operand's value as text; numbers and truth values in their text form, blank as ""
	 * @throws ParseFailure if the operand is or holds an error
	 */
	public static String toText(FileEntry arg, int row, int column) throws ParseFailure {
		// An error, whether in the operand or in its conversion, comes out as ParseFailure.
		FileEntry value = ScriptConversions.getValueOf(arg, row, column);
		return ScriptConversions.toStringValue(value);
	}

	/**
	 * @return the operand's value as a whole number, rounded down
	 * @throws ParseFailure if the operand is an error or no number
	 */
	public static int toInt(FileEntry arg, int row, int column) throws ParseFailure {
		FileEntry value = ScriptConversions.getValueOf(arg, row, column);
		// Any ParseFailure from reading or converting goes straight to the caller.
		return ScriptConversions.toInt32(value);
	}
}
