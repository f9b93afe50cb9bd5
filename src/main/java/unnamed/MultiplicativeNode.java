package unnamed;

/**
 * Logical AND node: the second operand is evaluated only when the first one
 * is true.
 */
public final class MultiplicativeNode extends BooleanType {
    public MultiplicativeNode(final int id) {
        super(id);
    }

    @Override
    public Object evaluate(final EvalContext context) throws ProgramException {
        Object obj = this.children[0].evaluate(context);
        // LOCK is passed on at once, before any conversion to a truth value.
        if (obj == ContextBase.LOCK) {
            return ContextBase.LOCK;
        }
        final Boolean first = toBoolean(obj);
        // A false first operand is returned as it is, and the second operand is never evaluated.
        if (!first.booleanValue()) {
            return first;
        }
        obj = this.children[1].evaluate(context);
        if (obj == ContextBase.LOCK) {
            return ContextBase.LOCK;
        }
        return toBoolean(obj);
    }
}
