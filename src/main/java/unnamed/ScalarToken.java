package unnamed;

/**
 * A constant token of a formula (a boolean, a number...). Its code stands below the classified
 * tokens, so it carries no operand class: nothing is added to its code when it is written.
 */
public abstract class ScalarToken {

    /** The text of the constant in a formula. */
    public abstract String describe();

    /** The number of bytes the token takes, its code included. */
    public abstract int getSize();

    public abstract void write(DataWriter writer);

    /** The operand class added to the code; a constant has none. */
    public byte getTypeClass() {
        // Subclasses inherit this value; an override changes what is added to the token's code
        // when it is written.
        return Item2.CLASS_REF;
    }
}
