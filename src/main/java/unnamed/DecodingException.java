package unnamed;

/**
 * Unchecked exception carrying a message, with an optional cause. It also has two static string
 * helpers: xorDecode XORs each character with one of two alternating keys, and decode returns its
 * argument unchanged.
 */
public class DecodingException extends RuntimeException {

    public DecodingException(String message) {
        super(message);

    }


    public static String xorDecode(Object i) {
        // The argument must be a String, or the cast throws ClassCastException; null fails at
        // length().
        String string = (String) i;

        int length = string.length();
        char[] output = new char[length];
        int keyChar2 = ((4 << 4) ^ 1);
        int keyChar1 = 2 << 3;
        int keyLast = (5 << 4) ^ ((3 << 2) ^ 3);
        int idx = length - 1;
        // walks backwards, alternating the two keys starting with keyLast on the last character
        while (idx >= 0) {

            output[idx] = (char) (string.charAt(idx) ^ keyLast);

            idx--;

            if (idx < 0) {
                break;
            }

            output[idx] = (char) (string.charAt(idx) ^ keyChar1);
            idx--;

        }
        return new String(output);
    }


    public DecodingException(final String message, final Exception e) {
        super(message, e);
    }

    public static String decode(String s) {
        return s;
    }
}
