package unnamed;

/**
 * Encodes objects.
 */
public interface ObjectEncoder {
}
