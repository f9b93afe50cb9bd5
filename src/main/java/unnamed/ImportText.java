package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public final class ImportText {
    /**
     * Returns the argument as is, null included.
     */
    public static String get(String s) {
        return s;
    }
}
