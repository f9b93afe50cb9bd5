package unnamed;

/**
 * Turns a value into its encoded form (for instance a sort key).
 */
public interface BinaryEncoder {

    /**
     * A value that can't be encoded is reported with EncoderException.
     */
    Object encode(Object source) throws EncoderException;
}
