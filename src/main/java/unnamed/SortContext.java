package unnamed;

/**
 * The owner of the items a {@link ShortComparator} sorts.
 */
public interface SortContext {
}
