package unnamed;

/**
 * An operator of an expression: its type code, the number of its operands and
 * how it writes its operands as one text.
 * <p>
 * The operators name these under several names; each name here defers to the
 * next of its group, so an operator that gives one of them answers to all.
 */
public abstract class TypeOperator {

    /** Returns the type code of the operator. */
    public byte getTypeCode() {
        // The four names call each other in a ring. A subclass must override at least one of them,
        // or any call recurses until StackOverflowError.
        return getTag();
    }

    public byte getTag() {
        return getTypeId();
    }

    public byte getTypeId() {
        return getCode();
    }

    public byte getCode() {
        return getTypeCode();
    }

    /** Returns the number of operands. */
    public int getArity() {
        // getArity and getArgCount call each other, so a subclass must override one of them.
        return getArgCount();
    }

    public int getArgCount() {
        return getArity();
    }

    /** Writes the operands joined by the operator. */
    public String format(String[] operands) {
        // format and join call each other, so a subclass must override one of them.
        return join(operands);
    }

    public String join(String[] operands) {
        return format(operands);
    }
}
