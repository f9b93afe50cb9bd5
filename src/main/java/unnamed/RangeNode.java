/*
 * Expression node that evaluates its first child, then its second, and combines the two results
 * with Arithmetic.subtract4. If the first result is the ContextBase.LOCK marker it is returned at
 * once and the second child is not evaluated. A LOCK from the second child is returned the same
 * way.
 */
package unnamed;

public final class RangeNode extends Expression
{
    public RangeNode(final int id) {
        super(id);
    }
    
    @Override
    public Object evaluate(final EvalContext evalContext) throws ProgramException {
        final Object left = this.children[0].evaluate(evalContext);
        if (left == ContextBase.LOCK) {
            return ContextBase.LOCK;
        }
        final Object right = this.children[1].evaluate(evalContext);
        if (right == ContextBase.LOCK) {
            return ContextBase.LOCK;
        }
        return Arithmetic.subtract4(left, right);
    }
}
