package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class ModeStrings {
    public static String decode(String s) {
        return s;
    }

    public static String unscramble(String s) {
        return s;
    }
}
