package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class DescriptionStrings {
    /**
     * All three methods are identities: each gives back the very string passed in.
     */
    public static String decode(String s) {
        return s;
    }

    public static String label(String s) {
        return s;
    }

    public static String lookup(String s) {
        return s;
    }
}
