package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class MessageText {
    public static String decode(Object s) {
        // The cast throws ClassCastException for any argument that is not a String; null passes.
        return (String) s;
    }

    public static String translate(String s) {
        return s;
    }
}
