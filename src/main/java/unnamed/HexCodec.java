/*
 * Turns a byte array into a string of two lower-case hex digits per byte, high nibble first. An
 * empty array gives an empty string.
 */
package unnamed;

/**
 * Writes bytes as lower-case hex digits, two a byte.
 */
public final class HexCodec {

    private static final char[] DIGITS = {
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    private HexCodec() {
    }

    public static String toHex(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // The byte widens to an int with sign extension, so the mask is needed. For example,
            // byte -1 shifts to 0x0FFFFFFF, masks to 15, and writes "ff".
            out[2 * i] = DIGITS[(data[i] >>> 4) & 0x0F];
            out[2 * i + 1] = DIGITS[data[i] & 0x0F];
        }
        return new String(out);
    }
}
