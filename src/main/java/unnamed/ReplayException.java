/*
 * Unchecked exception carrying only a message, plus a static helper that rebuilds a string by
 * XORing its characters with two alternating values.
 */
package unnamed;

public final class ReplayException extends RuntimeException {

    /**
     * Creates the exception with a descriptive message.
     */
    public ReplayException(String message) {
        super(message);
    }

    /**
     * Decodes an obfuscated string literal.
     */
    public static String decryptString(Object encoded) {
        int seed = (3 ^ 5) << 4 ^ 1;
        String text = (String) encoded;
        encoded = text;
        int textLen = text.length();
        char[] chars = new char[textLen];
        int evenCode = 4 << 3 ^ 5;
        int pos;
        int next;
        next = (pos = textLen - 1);
        int oddCode = (2 ^ 5) << 4 ^ 2 << 1;

        // The walk starts at the last character: it and every second character before it use
        // oddCode, the rest use evenCode. The output keeps the input's length, and a non-String
        // argument throws ClassCastException.
        while (next >= 0) {
            chars[pos] = ((char) (((String) encoded).charAt(pos--) ^ oddCode));
            if (pos < 0)
                break;
            chars[pos] = ((char) (((String) encoded).charAt(pos--) ^ evenCode));
            next = pos;
        }
        return new String(chars);
    }
}
