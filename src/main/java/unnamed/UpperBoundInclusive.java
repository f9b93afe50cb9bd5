package unnamed;

/**
 * Implements a <tt>ScalarFunction</tt> that limits the maximum of a double, the bound itself included.
 */
public final class UpperBoundInclusive extends ScalarFunction
{
    /**
     * Returns <tt>true</tt> iff <code>t</code> is not greater than the upper bound.
     */
    @Override
    public boolean evaluate(double t)
    {
        // The bound itself passes. NaN never passes, since every comparison with NaN is false.
        return t <= upperBound;
    }

    /**
     * Creates an <tt>UpperBoundInclusive</tt> with the given upper bound.
     */
    public UpperBoundInclusive(double value) {
        // Set once; the field is final and public.
        this.upperBound = value;
    }

    /** The upper bound. */
    public final double upperBound;
}
