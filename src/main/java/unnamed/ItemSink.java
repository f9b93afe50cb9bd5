package unnamed;

/**
 * A {@link BlockHandler} at the end of a record stream.
 */
public interface ItemSink extends BlockHandler {
}
