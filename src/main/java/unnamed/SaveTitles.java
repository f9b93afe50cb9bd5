package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public final class SaveTitles {
    public static String decode(String s) {
        // Null comes back as null; the same reference is returned.
        return s;
    }
}
