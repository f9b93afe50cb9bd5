package unnamed;

/**
 * An expression that names a method: it is invoked with arguments and
 * describes the method it stands for.
 */
public abstract class MethodNode extends Record4 {
    /** The text of the expression. */
    public abstract String getName();

    /** Invokes the method with the arguments and gives its result. */
    public abstract Object getValue(EvalContext context, Object[] args) throws ProgramException;

    /** Name, return type and parameter types of the method. */
    public abstract MethodSignature getReference(EvalContext context) throws ProgramException;

    /** True when the expression is a literal text rather than a call. */
    public abstract boolean isStatic();
}
