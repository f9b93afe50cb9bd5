package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class ResultText {
    public static String get(String s) {
        // Null comes back as null; the same reference is returned.
        return s;
    }
}
