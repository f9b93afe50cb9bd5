package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class FileLabels {
    public static String decode(String s) {
        return s;
    }

    public static String label(String s) {
        return s;
    }
}
