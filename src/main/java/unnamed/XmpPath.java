package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class XmpPath {
    /**
     * Returns the very object it was given, so a null argument gives null.
     */
    public static String decode(String s) {
        return s;
    }

    /**
     * Returns the very object it was given, so a null argument gives null.
     */
    public static String decodeString(String s) {
        return s;
    }
}
