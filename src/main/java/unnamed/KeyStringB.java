package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class KeyStringB {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String get(Object s) {
        return (String) s;
    }
}
