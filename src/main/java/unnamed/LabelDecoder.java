package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class LabelDecoder {
    public static String decode(String s) {
        // Returns the same reference it is given, null included.
        return s;
    }

    public static String decryptString(String s) {
        // Returns the same reference it is given, null included.
        return s;
    }
}
