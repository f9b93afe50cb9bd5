package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class TabMarker {
    public static String create(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }
}
