package unnamed;

/**
 * Node that evaluates to the value of its first child.
 *
 */
public final class BlockNode extends NamedNode {
    public BlockNode(int count) {
        super(count);
    }

    @Override
    public Object evaluate(EvalContext ctx) throws ProgramException {
        return children[0].evaluate(ctx);
    }
}
