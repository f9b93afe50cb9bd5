/*
 * A node built from an id whose evaluation returns Boolean.TRUE, whatever the context holds.
 */
package unnamed;

/**
 * The constant {@code true}.
 */
public final class NumberNode extends BooleanType {
    public NumberNode(final int id) {
        super(id);
    }

    @Override
    public Object evaluate(final EvalContext context) throws ProgramException {
        return Boolean.TRUE;
    }
}
