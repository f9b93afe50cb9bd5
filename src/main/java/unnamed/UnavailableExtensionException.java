package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class UnavailableExtensionException {
    /**
     * Returns s itself: null in gives null out, and no copy is made.
     */
    public static String xorDecode(String s) {
        return s;
    }
}
