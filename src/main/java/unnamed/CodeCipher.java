package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class CodeCipher {
    /**
     * Returns the very object passed, so null stays null.
     */
    public static String unscrambleText(String s) {
        return s;
    }
}
