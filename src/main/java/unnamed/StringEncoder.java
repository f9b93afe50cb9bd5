package unnamed;

/**
 * Encodes a string into another, as the phonetic encoders do.
 */
public interface StringEncoder {
}
