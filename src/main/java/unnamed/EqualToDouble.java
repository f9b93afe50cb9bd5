package unnamed;

/**
 * Implements a <tt>ScalarFunction</tt> that holds a double to one value.
 */
public final class EqualToDouble extends ScalarFunction
{
    /**
     * Returns <tt>true</tt> iff <code>t</code> equals the value.
     */
    @Override
    public boolean evaluate(double t)
    {
        // Compares with ==, so NaN never matches and -0.0 matches 0.0.
        return t == value;
    }

    /**
     * Creates an <tt>EqualToDouble</tt> with the given value.
     */
    public EqualToDouble(double value) {
        this.value = value;
    }

    /** The value. */
    public final double value;
}
