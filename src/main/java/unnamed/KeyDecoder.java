package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class KeyDecoder {
    public static String decode(String s) {
        return s;
    }

    public static String decodeString(Object s) {
        // Only a cast: a non-String argument throws ClassCastException, and null passes.
        return (String) s;
    }
}
