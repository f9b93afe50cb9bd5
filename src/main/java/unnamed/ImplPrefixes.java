package unnamed;

/**
 * Decoder of the hidden strings: decode and get give their argument back unchanged.
 */
public class ImplPrefixes {

    /**
     * Returns the argument as is, null included.
     */
    public static String decode(String s) {
        return s;
    }

    /**
     * Same as decode.
     */
    public static String get(String s) {
        return s;
    }
}
