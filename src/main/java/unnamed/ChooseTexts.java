package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class ChooseTexts {
    public static String lookup(String s) {
        // Returns the same instance, so null gives null and nothing is copied.
        return s;
    }
}
