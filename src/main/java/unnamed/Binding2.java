package unnamed;

/**
 * A value expression bound to a name: it gives its value and type for a
 * context and, unless read-only, takes a new value.
 */
public abstract class Binding2 extends Record4 {
    /** The type the value is converted to, or null. */
    public abstract Class getType();

    public abstract boolean isConstant();

    public abstract String getStringValue();

    /**
     * The context resolves names in the expression, so the same expression can give a different
     * type and value in each context.
     */
    public abstract Class getTypeOf(ContextBase context);

    public abstract Object getValueFor(ContextBase context);

    public abstract boolean isPersistent(ContextBase context);

    public abstract void setValueFor(ContextBase context, Object value);

    /** The object the expression holds, against which names are resolved. */
    public abstract Object getContent();
}
