package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class FormatNames {
    /**
     * Each method casts, so a non-String argument throws ClassCastException and null stays null.
     */
    public static String decode(Object s) {
        return (String) s;
    }

    public static String describe(Object s) {
        return (String) s;
    }

    public static String format(Object s) {
        return (String) s;
    }

    public static String get(Object s) {
        return (String) s;
    }
}
