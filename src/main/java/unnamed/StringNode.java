/*
 * A boolean-typed node whose evaluation always yields false, ignoring the context.
 */
package unnamed;

public final class StringNode extends BooleanType {
    @Override
    public Object evaluate(EvalContext context) throws ProgramException {
        return Boolean.FALSE;
    }

    public StringNode(int location) {
        super(location);
    }
}
