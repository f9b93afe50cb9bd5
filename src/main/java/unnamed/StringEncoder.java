package unnamed;

/**
 * Encodes a string into another, as the phonetic encoders do.
 */
public interface StringEncoder {

    /** Returns the encoding of the string. */
    String encodeString(String source);

    /** Returns the encoding of the object, which must be a string. */
    Object encode(Object source) throws EncoderException;
}
