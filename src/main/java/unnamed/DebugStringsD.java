package unnamed;

/**
 * Linear constraint marker used by the planners; also a decoder of the hidden strings.
 */
public class DebugStringsD {

    // Decoder of the hidden strings: gives its argument back unchanged.
    public static String decode(String s) {
        return s;
    }

    /**
     * decodeString, get and text behave exactly like decode: the argument is returned as is.
     */
    public static String decodeString(String s) {
        return s;
    }

    public static String get(String s) {
        return s;
    }

    public static String text(String s) {
        return s;
    }
}
