package unnamed;

/**
 * A constant of a formula's token list (an error value and the like): its size, how it is written
 * after its tag byte, and its text in the formula.
 */
public abstract class ConstantToken {

	// the size in bytes of the token, its tag byte included
	public abstract int getSize();

	/**
	 * What is written here plus the tag byte must add up to getSize.
	 */
	public abstract void write(DataOutput out);

	public abstract String toText();

	// the operand class that is added to the tag byte: constants always keep the base class
	public int getClassOffset() {
		// Subclasses that returned non-zero would change the tag byte written.
		return 0;
	}
}
