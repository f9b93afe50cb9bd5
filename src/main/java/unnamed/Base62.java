package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class Base62 {
    public static String u8(String s) {
        return s;
    }
}
