package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public final class LoadTexts {
    /**
     * A non-String argument throws ClassCastException; null passes through.
     */
    public static String lookup(Object s) {
        return (String) s;
    }
}
