package unnamed;

/**
 * Accepts only {@link StringValue} entries.
 */
public final class StringValueFilter extends Operation2
{
    /**
     * {@inheritDoc}
     */
    public boolean apply(final FileEntry obj)
    {
        return (obj instanceof StringValue);
    }
}
