package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class Messages2 {
    public static String get(String s) {
        // Returns the same reference, so null in gives null out.
        return s;
    }

    public static String text(String s) {
        return s;
    }
}
