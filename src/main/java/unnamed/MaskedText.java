package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class MaskedText {
    public static String unmaskString(String s) {
        return s;
    }
}
