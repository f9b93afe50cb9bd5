package unnamed;

/**
 * A token of a stored formula: it writes itself after a type byte, knows its encoded length,
 * its display name and its default operand class.
 */
public abstract class HeaderToken {

	public abstract void writeTo(DataWriter out);

	/**
	 * @return the number of bytes the token takes, type byte included
	 */
	public abstract int encodedLength();

	public abstract String getName();

	/**
	 * @return the default operand class of the token
	 */
	public abstract byte getFlags();

	/**
	 * @return the offset added to the type byte: the token's operand class
	 */
	public int getTypeOffset() {
		// By default the offset is the operand class from getFlags; subclasses may override
		// either.
		return getFlags();
	}
}
