package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class WarningStrings {
    /**
     * The same reference is returned, so null comes back as null.
     */
    public static String unscramble(String s) {
        return s;
    }
}
