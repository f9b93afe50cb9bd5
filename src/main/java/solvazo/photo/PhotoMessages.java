package solvazo.photo;

// Decoder of the hidden strings: gives its argument back unchanged.
public final class PhotoMessages {
    /**
     * Gives back the same reference, null included.
     */
    public static String decodeString(String s) {
        return s;
    }
}
