package unnamed;

/**
 * Implements a <tt>ScalarFunction</tt> that limits the minimum of a double, the bound itself excluded.
 */
public final class LowerBoundDouble extends ScalarFunction
{
    /**
     * Returns <tt>true</tt> iff <code>t</code> is greater than the lower bound.
     */
    @Override
    public boolean evaluate(double t)
    {
        // The test is strict: t equal to the bound fails, and a NaN on either side fails.
        return t > lowerBound;
    }

    /**
     * Creates a <tt>LowerBoundDouble</tt> with the given lower bound.
     */
    public LowerBoundDouble(double value) {
        this.lowerBound = value;
    }

    /** The lower bound. */
    public final double lowerBound;
}
