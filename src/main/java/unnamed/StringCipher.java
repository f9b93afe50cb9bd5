package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class StringCipher {
    /**
     * Both return the same reference, null included.
     */
    public static String decode(String s) {
        return s;
    }

    public static String decryptString(String s) {
        return s;
    }
}
