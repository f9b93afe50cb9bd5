package unnamed;

/**
 * The choice {@code a ? b : c}: the value of the second child when the first
 * is true, else the value of the third.
 */
public final class RepeatNode extends NamedNode {
    public RepeatNode(final int id) {
        super(id);
    }

    @Override
    public Class getType(final EvalContext context) throws ProgramException {
        // The type comes from evaluating the choice, so the chosen branch runs; a null value gives
        // a null type.
        final Object value = this.evaluate(context);
        return value != null ? value.getClass() : null;
    }

    @Override
    public Object evaluate(final EvalContext context) throws ProgramException {
        final Object condition = this.children[0].evaluate(context);
        if (condition == ContextBase.LOCK) {
            return ContextBase.LOCK;
        }
        final Boolean b = toBoolean(condition);
        // Only the chosen branch is evaluated; the other child never runs.
        return this.children[b.booleanValue() ? 1 : 2].evaluate(context);
    }
}
