package unnamed;

// Decoder object of the hidden strings whose text comes from numbers: its text is empty.
public class EncodedText {
    /**
     * The numbers are not kept, so toString gives the empty string.
     */
    public EncodedText(long[] data) {
    }

    // Decoder of the hidden strings: gives its argument back unchanged.
    public static String decode(String s) {
        return s;
    }

    @Override
    public String toString() {
        return "";
    }

    /**
     * Like decode, returns s unchanged.
     */
    public static String xorDecode(String s) {
        return s;
    }
}
