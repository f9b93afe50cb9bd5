package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class ChunkLabels {
    /**
     * Both methods return the very object passed, so null stays null.
     */
    public static String decode(String s) {
        return s;
    }

    public static String decodeText(String s) {
        return s;
    }
}
