package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class Delimiter {
    /**
     * This is the identity: the result is the very string passed in.
     */
    public static String open(String s) {
        return s;
    }
}
