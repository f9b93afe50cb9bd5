package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public final class ExportTexts {
    public static String lookup(String s) {
        // Returns its argument as it is; null comes back null.
        return s;
    }
}
