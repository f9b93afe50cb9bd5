package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class KeyedStrings {
    public static String get(String s) {
        return s;
    }
}
