package unnamed;

/**
 * A stream entry of a directory.
 */
public interface StreamEntry extends StoreStream {
}
