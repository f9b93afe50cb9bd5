package unnamed;

/**
 * Marker of the read-only views of a vector.
 */
public interface VectorView {
}
