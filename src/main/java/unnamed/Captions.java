package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class Captions {
    /**
     * Returns the argument itself, so a null argument gives null.
     */
    public static String decodeString(String s) {
        return s;
    }

    /**
     * Same as decodeString: the argument itself comes back.
     */
    public static String text(String s) {
        return s;
    }
}
