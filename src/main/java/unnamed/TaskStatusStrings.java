package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class TaskStatusStrings {
    public static String unscramble(String s) {
        // The same reference comes back, so a null argument gives null.
        return s;
    }
}
