package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class StringCodec {
    public static String decode(Object s) {
        // A cast only: a non-String throws ClassCastException; null stays null.
        return (String) s;
    }

    public static String decodeString(String s) {
        return s;
    }

    public static String u8(String s) {
        return s;
    }

    public static String xorChars(String s) {
        return s;
    }

    /** The text of UTF-16LE bytes */
    public static String fromBytes(byte[] data) {
        // Two bytes per character, low first; an odd last byte becomes a replacement character.
        return new String(data, java.nio.charset.StandardCharsets.UTF_16LE);
    }
}
