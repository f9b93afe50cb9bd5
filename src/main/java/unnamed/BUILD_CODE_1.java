package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class BUILD_CODE_1 {
    public static String reverseXorText(Object s) {
        // Null passes through; a non-String argument throws ClassCastException.
        return (String) s;
    }
}
