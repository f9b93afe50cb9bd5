package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class ErrorStore {
    /**
     * Both methods return s unchanged, and null stays null.
     */
    public static String decode(String s) {
        return s;
    }

    public static String getMessage(String s) {
        return s;
    }
}
