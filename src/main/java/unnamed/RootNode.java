package unnamed;

/**
 * Root of a parsed text: literal parts and embedded expressions, whose values
 * are joined into one string. A root with one child gives that child's value.
 */
public final class RootNode extends NamedNode {
    public RootNode(final int id) {
        super(id);
    }

    @Override
    public Class getType(final EvalContext context) throws ProgramException {
        return String.class;
    }

    @Override
    public Object evaluate(final EvalContext context) throws ProgramException {
        final StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < this.getChildCount(); i++) {
            final Object value = this.children[i].evaluate(context);
            // A LOCK from any child stops the join and is returned; later children are not
            // evaluated.
            if (value == ContextBase.LOCK) {
                return ContextBase.LOCK;
            }
            // A null value adds no text, not the word null.
            if (value != null) {
                sb.append(TypeConverter2.toStringValue(value));
            }
        }
        return sb.toString();
    }
}
