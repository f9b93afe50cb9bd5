/*
 * Negates valuesEqual from BooleanType after evaluating the two children in order.
 */
package unnamed;

/**
 * Inequality node: true when the operands differ after conversion.
 */
public final class PostfixNode extends BooleanType {
    public PostfixNode(final int id) {
        super(id);
    }

    @Override
    public Object evaluate(final EvalContext context) throws ProgramException {
        final Object left = this.children[0].evaluate(context);
        // A LOCK from either side is returned at once; the right child is never evaluated when the
        // left gives LOCK.
        if (left == ContextBase.LOCK) {
            return ContextBase.LOCK;
        }
        final Object right = this.children[1].evaluate(context);
        if (right == ContextBase.LOCK) {
            return ContextBase.LOCK;
        }
        return valuesEqual(left, right) ? Boolean.FALSE : Boolean.TRUE;
    }
}
