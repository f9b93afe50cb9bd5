package unnamed;

/**
 * A constant of a formula's token list (a number and the like): its size, how it is written after its tag byte,
 * and its text in the formula.
 */
public abstract class TaggedValue {

	// the size in bytes of the token, its tag byte included
	public abstract int getType();

	public abstract void write(DataWriter writer);

	public abstract String toText();

	// the operand class that is added to the tag byte: constants always keep the base class
	public int headerLength() {
		return 0;
	}
}
