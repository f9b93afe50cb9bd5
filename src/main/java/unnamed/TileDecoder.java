package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class TileDecoder {
    public static String decode(String s) {
        return s;
    }

    public static String decodeLiteral(String s) {
        return s;
    }
}
