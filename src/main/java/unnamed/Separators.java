package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class Separators {
    /**
     * Both methods return their argument as given; decode also casts it to String.
     */
    public static String decode(Object s) {
        return (String) s;
    }

    public static String get(String s) {
        return s;
    }
}
