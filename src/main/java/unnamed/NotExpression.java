package unnamed;

/**
 * Logical negation node. It evaluates its first child, passes the ContextBase.LOCK sentinel
 * through unchanged, and otherwise negates the child's value after converting it with toBoolean.
 * Its static type is always Boolean.
 */
public final class NotExpression extends NamedNode {





    public NotExpression(int l) {
        super(l);
    }

    @Override
    public Object evaluate(EvalContext context) throws ProgramException {
        Object value = this.children[0].evaluate(context);
        if (value == ContextBase.LOCK) {
            return ContextBase.LOCK;
        } else {
            Boolean boolA = toBoolean(value);
            return !boolA;
        }
    }

    @Override
    public Class getType(EvalContext context) throws ProgramException {
        return Boolean.class;
    }
}
