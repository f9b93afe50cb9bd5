/*
 * Checked exception that carries a message and, optionally, the exception that caused it, plus two
 * static string helpers, mixChars and decode.
 */
package unnamed;

public class ChainedException extends Exception {
    public static final long serialVersionUID = -1L;

    public ChainedException(String message, Exception cause) {
        super(message, cause);
    }

    // Decodes text by XOR-ing its characters, from the end, with two alternating keys.
    public static String mixChars(Object input) {
        int salt = 4 << 4 ^ 3;
        String text = (String) input;
        input = text;
        int length = text.length();
        char[] result = new char[length];
        int even = 4 << 4 ^ (2 ^ 5);
        int i = length - 1;
        int odd = 4 << 4 ^ (2 << 2 ^ 1);
        // Walks backwards two characters per pass, so the last character gets odd and the one
        // before it gets even; for length 3, indexes 2 and 0 use odd and index 1 uses even, and
        // the break ends an odd-length string after index 0; an empty string gives an empty
        // result.
        while (i >= 0) {
            int index = i--;
            result[index] = (char) (((String) input).charAt(index) ^ odd);
            if (i < 0) {
                break;
            }
            int index2 = i--;
            result[index2] = (char) (((String) input).charAt(index2) ^ even);
        }
        return new String(result);
    }

    public ChainedException(String message) {
        super(message);
    }

    /**
     * Returns its argument as given.
     */
    public static String decode(String s) {
        return s;
    }
}
