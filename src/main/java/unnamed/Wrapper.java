package unnamed;

/**
 * Interface for filters that delegate to inner filters.
 */

public interface Wrapper extends Filter {

    /**
     * Get the wrapped filter.
     * @return the wrapped filter
     */
    Filter getInner();

}
