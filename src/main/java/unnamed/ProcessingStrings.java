package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class ProcessingStrings {
    public static String unscramble(Object s) {
        // A non-String argument makes the cast throw ClassCastException; null passes through.
        return (String) s;
    }
}
