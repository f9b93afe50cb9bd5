package unnamed;

/**
 * Logical OR node: the second operand is evaluated only when the first
 * one is not true.
 */
public final class AdditiveNode
        extends BooleanType {

    /**
     * Constructs a default {@code AdditiveNode} object with the specified number of operands.
     *
     * @param operandCount the number of operands.
     */
    public AdditiveNode(int operandCount) {
        super(operandCount);
    }

    @Override
    public Object evaluate(EvalContext ctxt) throws ProgramException {
        Object obj = this.children[0].evaluate(ctxt);

        if (obj == ContextBase.LOCK) {
            return ContextBase.LOCK;
        }

        Boolean firstBoolean = toBoolean(obj);

        // Note that the return value of the first operand is assigned directly to the result
        // when it's true.
        if (firstBoolean) {
            return firstBoolean;
        }

        obj = this.children[1].evaluate(ctxt);

        if (obj == ContextBase.LOCK) {
            return ContextBase.LOCK;
        }

        // Here too, the second operand is assigned directly to the result.
        Boolean secondBoolean = toBoolean(obj);
        return secondBoolean;
    }
}
