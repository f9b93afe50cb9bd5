package solvazo.photo;

// Decoder of the hidden strings: gives its argument back unchanged.
public class StringDecoder {
    /**
     * Gives back the same reference, null included.
     */
    public static String decode(String s) {
        return s;
    }
}
