package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public final class LayoutStrings {
    public static String unscramble(String s) {
        // Returns the same reference it is given, null included.
        return s;
    }
}
