package unnamed;

/**
 * Thrown when a stored block is not in the state or version its reader expects.
 * Also holds decoders of the hidden strings, which give their argument back unchanged.
 */
public class Messages4 extends Exception {

    /**
     * Message and cause both stay null.
     */
    public Messages4() {
    }

    public Messages4(String message) {
        super(message);
    }

    public Messages4(Throwable cause) {
        super(cause);
    }

    public Messages4(String message, Throwable cause) {
        super(message, cause);
    }

    public static String decode(String s) {
        // Returns the same reference, so null in gives null out.
        return s;
    }

    public static String decodeText(String s) {
        return s;
    }
}
