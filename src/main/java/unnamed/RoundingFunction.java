package unnamed;

/**
 * Rounds down to the next lower whole number.
 */
public final class RoundingFunction extends DoubleFunction2
{
    /**
     * {@inheritDoc}
     */
    public double apply(final double value)
    {
        return Math.round(value - .5d);
    }
}
