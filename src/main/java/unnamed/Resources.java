package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class Resources {
    /**
     * Both methods return their argument as is, null included.
     */
    public static String decode(String s) {
        return s;
    }

    public static String get(String s) {
        return s;
    }
}
