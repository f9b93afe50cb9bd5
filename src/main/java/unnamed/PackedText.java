package unnamed;

// Decoder object of the hidden strings whose text comes from numbers: its text is empty.
public class PackedText {
    /**
     * The numbers are not kept; toString always gives the empty string.
     */
    public PackedText(long[] data) {
    }

    @Override
    public String toString() {
        return "";
    }
}
