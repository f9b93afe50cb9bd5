package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class ParseMessages {
    /**
     * Both methods return s unchanged.
     */
    public static String decode(String s) {
        return s;
    }

    public static String message(String s) {
        return s;
    }
}
