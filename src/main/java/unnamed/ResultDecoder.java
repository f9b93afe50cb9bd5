package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class ResultDecoder {
    public static String decode(Object s) {
        // A non-String argument throws ClassCastException here; null passes through.
        return (String) s;
    }
}
