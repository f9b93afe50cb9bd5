package unnamed;

/**
 * A filter which accepts constant expressions and the empty marker.
 */
public final class AcceptFilter implements ItemFilter {

    /** Returns whether the entry is a {@link ConstantExpression} or the empty marker. */
    public boolean accept(FileEntry entry) {
        return entry instanceof ConstantExpression || entry == EmptyMarker6.INSTANCE;
    }
}
