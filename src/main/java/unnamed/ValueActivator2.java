package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class ValueActivator2 {
    /**
     * Returns s itself: null in gives null out, and no copy is made.
     */
    public static String xorText(String s) {
        return s;
    }
}
