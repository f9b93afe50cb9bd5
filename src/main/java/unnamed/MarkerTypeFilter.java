package unnamed;

/**
 * Accepts only {@link MarkerType2} entries.
 *
 */
public final class MarkerTypeFilter extends Operation2
{
    /**
     * {@inheritDoc}
     */
    public boolean apply(final FileEntry obj)
    {
        return (obj instanceof MarkerType2);
    }
}
