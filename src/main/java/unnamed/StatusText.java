package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class StatusText {
    /**
     * Both methods return the argument as it is, null included.
     */
    public static String decodeString(String s) {
        return s;
    }

    public static String get(String s) {
        return s;
    }
}
