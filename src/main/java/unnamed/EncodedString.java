package unnamed;

/**
 * A hidden string given by numbers; its text is empty.
 */
public class EncodedString {
    /**
     * The numbers are ignored, so every instance's text is the empty string.
     */
    public EncodedString(long[] data) {
    }

    public String toString() {
        return "";
    }
}
