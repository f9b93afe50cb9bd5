package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public final class ExtensionDecoder {
    public static String decode(String s) {
        // Returns its argument as it is; null comes back null.
        return s;
    }
}
