package unnamed;

/**
 * Filter that accepts every entry except <code>{@link NodeTypes#SENTINEL}</code>.
 */
public final class NonSentinelFilter implements ItemFilter {
    /**
     * Returns true if and only if the specified FileEntry is <b>NOT</b> the sentinel element.
     * 
     * @param element a FileEntry object
     * @return true if the element is not the sentinel
     */
    public boolean accept(FileEntry element) {
        boolean accepted = true;

        if (element == NodeTypes.SENTINEL) {
            accepted = false;
        } // if

        return accepted;
    } // accept(FileEntry)
} // class NonSentinelFilter
