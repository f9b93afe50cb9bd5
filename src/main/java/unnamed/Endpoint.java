package unnamed;

/**
 * A {@link NodeWriter} at the end of a chain of writers.
 */
public interface Endpoint extends NodeWriter {
}
