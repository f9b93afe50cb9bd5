package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class MessageLookup {
    public static String decrypt(Object s) {
        // The cast throws ClassCastException for any argument that is not a String; null passes.
        return (String) s;
    }

    public static String lookup(Object s) {
        return (String) s;
    }
}
