package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class FileNamer {
    /**
     * Casts its argument. A non-String throws ClassCastException, and null passes.
     */
    public static String reverseXorText(Object s) {
        return (String) s;
    }
}
