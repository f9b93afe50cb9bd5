package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class CharCodec {
    public static String xorChars(String s) {
        // Returns the same instance, so null gives null and nothing is copied.
        return s;
    }
}
