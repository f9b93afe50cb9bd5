package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public final class ProgressText {
    /**
     * Returns s itself, so null comes back as null.
     */
    public static String get(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }
}
