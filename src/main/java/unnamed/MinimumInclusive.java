package unnamed;

/**
 * Implements a <tt>ScalarFunction</tt> that limits the minimum of a double, the bound itself included.
 */
public final class MinimumInclusive extends ScalarFunction
{
    /**
     * Returns <tt>true</tt> iff <code>t</code> is not less than the minimum.
     */
    @Override
    public boolean evaluate(double t)
    {
        // A value equal to the minimum passes; NaN never passes, as every comparison with it is
        // false.
        return t >= minimum;
    }

    /**
     * Creates a <tt>MinimumInclusive</tt> with the given minimum.
     */
    public MinimumInclusive(double value) {
        this.minimum = value;
    }

    /** The minimum. */
    public final double minimum;
}
