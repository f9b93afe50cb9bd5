package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class Tag {
    public static String text(String s) {
        return s;
    }

    public static String create(String s) {
        return s;
    }
}
