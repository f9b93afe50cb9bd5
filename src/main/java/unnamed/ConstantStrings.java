package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class ConstantStrings {
    public static String decode(String s) {
        return s;
    }

    public static String get(String s) {
        return s;
    }

    public static String lookup(String s) {
        return s;
    }
}
