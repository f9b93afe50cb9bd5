package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class AnalysisTexts {
    /**
     * Returns the very reference passed in, so null gives null.
     */
    public static String lookup(String s) {
        return s;
    }
}
