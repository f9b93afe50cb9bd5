package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class StringTable2 {
    /**
     * Returns the same reference, null included; nothing is changed.
     */
    public static String decodeString(String s) {
        return s;
    }
}
