/*
 * Expression node for the constant null: both its static type and its value come out null whatever
 * context it is given.
 */
package unnamed;

/**
 * The constant {@code null}.
 */
public final class GroupNode extends NamedNode {
    public GroupNode(final int id) {
        super(id);
    }

    @Override
    public Class getType(final EvalContext context) throws ProgramException {
        return null;
    }

    @Override
    public Object evaluate(final EvalContext context) throws ProgramException {
        return null;
    }
}
