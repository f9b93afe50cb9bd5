package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class StreamMessages {
    /**
     * Returns the same reference, null included; nothing is changed.
     */
    public static String decodeText(String s) {
        return s;
    }
}
