package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class Strings2 {
    /**
     * Both return the same reference, null included.
     */
    public static String decode(String s) {
        return s;
    }

    public static String reverseXorText(String s) {
        return s;
    }
}
