/*
 * Evaluates a greater-or-equal comparison of two child expressions, passing the LOCK sentinel
 * through unchanged from either side before any comparison is made.
 */
package unnamed;

public final class GreaterEqualExpr extends BooleanType
{
    public GreaterEqualExpr(final int n) {
        super(n);
    }

    @Override
    public Object evaluate(final EvalContext evalContext) throws ProgramException {
        final Object left = this.children[0].evaluate(evalContext);
        if (left == ContextBase.LOCK) {
            return ContextBase.LOCK;
        }
        // The right child is not evaluated at all when the left one yields LOCK.
        final Object right = this.children[1].evaluate(evalContext);
        if (right == ContextBase.LOCK) {
            return ContextBase.LOCK;
        }
        // Identity is checked before null, so two null operands give true while a single null
        // gives false.
        if (left == right) {
            return Boolean.TRUE;
        }
        if (left == null || right == null) {
            return Boolean.FALSE;
        }
        return (compareValues(left, right) >= 0) ? Boolean.TRUE : Boolean.FALSE;
    }
}
