package unnamed;

/**
 * Marker of the vectors that can be read.
 */
public interface ReadableVector {
}
