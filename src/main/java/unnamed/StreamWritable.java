package unnamed;

/**
 * Blocks that write themselves to a stream.
 */
public interface StreamWritable extends Writable {
}
