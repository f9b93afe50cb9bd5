/*
 * Forwards evaluation, type lookup, applicability checks and assignment to the first of its
 * children, so the node acts as the expression it encloses. If children is empty, every call
 * throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

/**
 * A deferred expression: stands for the expression it encloses.
 */
public final class EvalNode extends NamedNode {
    public EvalNode(final int id) {
        super(id);
    }

    @Override
    public Object evaluate(final EvalContext context) throws ProgramException {
        return this.children[0].evaluate(context);
    }

    @Override
    public Class getType(final EvalContext context) throws ProgramException {
        return this.children[0].getType(context);
    }

    @Override
    public boolean isApplicable(final EvalContext context) throws ProgramException {
        return this.children[0].isApplicable(context);
    }

    @Override
    public void assign(final EvalContext context, final Object value) throws ProgramException {
        // Assignment also goes to the child, so this node can be assigned to only if the child
        // can.
        this.children[0].assign(context, value);
    }
}
