package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class MarkerText {
    public static String decryptString(String s) {
        return s;
    }
}
