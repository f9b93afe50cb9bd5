/*
 * Evaluates the left child and then the right, and returns ContextBase.LOCK as soon as either
 * child yields it. Otherwise it returns the two values combined by Arithmetic.add4.
 */
package unnamed;

/**
 * Parse tree node for addition.
 */
public final class AddNode extends Expression
{
    /**
     * Creates a new <code>AddNode</code>.
     */
    public AddNode(int initialCapacity)
    {
        super(initialCapacity);
    }

    @Override
    public Object evaluate(EvalContext context) throws ProgramException
    {
        Object result = children[0].evaluate(context);
        if (result == ContextBase.LOCK)
        {
            return ContextBase.LOCK;
        }
        // The right child is evaluated only when the left did not yield LOCK.
        Object addValue = children[1].evaluate(context);
        if (addValue == ContextBase.LOCK)
        {
            return ContextBase.LOCK;
        }
        else
        {
            return Arithmetic.add4(result, addValue);
        }
    }
}
