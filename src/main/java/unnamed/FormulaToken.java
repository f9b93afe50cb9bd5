package unnamed;

/**
 * A formula token that is an operand: its default operand class, and its text in a formula.
 */
public abstract class FormulaToken extends Item2 {

    /** The operand class the token takes where nothing else sets it */
    public abstract byte getSubType();

    /** The text of the token in a formula */
    public abstract String toText();

    /** The operand class that is added to the token's code byte */
    public byte getClassOffset() {
        // By default the offset is the token's kind; subclasses may override this.
        return getKind();
    }
}
