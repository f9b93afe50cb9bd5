package unnamed;

/**
 * Implements a <tt>ScalarFunction</tt> that limits the
 * maximum of a double.
 *
 */
public final class UpperBoundDouble extends ScalarFunction
{
    /**
     * Returns <tt>true</tt> iff <code>t</code> is not greater than the upper bound.
     *
     * @inheritDoc
     */
    @Override
    public boolean evaluate(double t)
    {
        return t <= upperBound;
    }

    /**
     * Creates an <tt>UpperBoundDouble</tt> with the given upper bound.
     * @param rated the upper bound
     */
    public UpperBoundDouble(double rated) {
        this.upperBound = rated;
    }

    //
    // Heap
    //

    /** The upper bound. */
    public final double upperBound;
}
