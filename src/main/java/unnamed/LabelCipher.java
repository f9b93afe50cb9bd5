package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class LabelCipher {
    public static String xorReverse(String s) {
        // Returns the same reference it is given, null included.
        return s;
    }
}
