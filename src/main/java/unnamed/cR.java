package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public final class cR {
    /**
     * Returns the very object it was given, so a null argument gives null.
     */
    public static String K(String s) {
        return s;
    }
}
