/*
 * Evaluates the left child, then the right, and passes the ContextBase.LOCK marker straight up as
 * soon as either returns it; otherwise Arithmetic.divide3 combines both values.
 */
package unnamed;

/**
 * Division node.
 */
public final class QuotientNode extends Expression {
    public QuotientNode(final int id) {
        super(id);
    }

    @Override
    public Object evaluate(final EvalContext context) throws ProgramException {
        final Object left = this.children[0].evaluate(context);
        if (left == ContextBase.LOCK) {
            return ContextBase.LOCK;
        }
        // Reached only when the left child did not return LOCK.
        final Object right = this.children[1].evaluate(context);
        if (right == ContextBase.LOCK) {
            return ContextBase.LOCK;
        }
        return Arithmetic.divide3(left, right);
    }
}
