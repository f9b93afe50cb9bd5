package unnamed;

/**
 * Marks an encoder.
 */
public interface BaseTransform {
}
