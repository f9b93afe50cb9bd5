package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class Brackets {
    /**
     * Returns the argument itself, so a null argument gives null.
     */
    public static String decode(String s) {
        return s;
    }
}
