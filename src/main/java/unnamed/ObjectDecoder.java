package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class ObjectDecoder {
    /**
     * The cast throws ClassCastException for a non-String, and null passes through as null.
     */
    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }
}
