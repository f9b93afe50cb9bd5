package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public final class ValueBeanInfo {
    /**
     * Returns s itself: null in gives null out, and no copy is made.
     */
    public static String decode(String s) {
        return s;
    }

    /**
     * Same as decode: returns its argument as it is.
     */
    public static String decodeString(String s) {
        return s;
    }
}
