package unnamed;

/**
 * An entry of a stored directory.
 */
public interface StoreStream {

    /** Removes the entry from its directory; false if it can't be removed */
    boolean delete();
}
