package unnamed;

/**
 * Thrown when a value can't be encoded.
 * Also holds the decoder of the hidden strings, which gives its argument back unchanged.
 */
public class EncoderException extends Exception {

    private static final long serialVersionUID = 1L;

    public EncoderException(String message) {
        super(message);
    }

    /**
     * Returns s unchanged; it plays no part in the exception's own message.
     */
    public static String decode(String s) {
        return s;
    }
}
