package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class Errors {
    /**
     * Returns s unchanged, so a null argument comes back null.
     */
    public static String text(String s) {
        return s;
    }
}
