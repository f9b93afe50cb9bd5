/*
 * Evaluates two children in order and gives TRUE only when both give non-null values and the first
 * compares below the second; the LOCK marker from either child is passed straight through.
 */
package unnamed;

public final class AndNode extends BooleanType
{
    @Override
    public Object evaluate(final EvalContext evalContext) throws ProgramException {
        final Object evaluate = this.children[0].evaluate(evalContext);
        Object false1;
        if (evaluate == ContextBase.LOCK) {
            false1 = ContextBase.LOCK;
        }
        else if (evaluate == null) {
            false1 = Boolean.FALSE;
        }
        else {
            // The second child is evaluated only when the first is neither LOCK nor null, so a
            // null first value returns FALSE without evaluating the second.
            final Object evaluate2 = this.children[1].evaluate(evalContext);
            if (evaluate2 == ContextBase.LOCK) {
                false1 = ContextBase.LOCK;
            }
            else if (evaluate2 == null) {
                false1 = Boolean.FALSE;
            }
            else if (compareValues(evaluate, evaluate2) < 0) {
                false1 = Boolean.TRUE;
            }
            else {
                false1 = Boolean.FALSE;
            }
        }
        return false1;
    }

    public AndNode(final int n) {
        super(n);
    }
}
