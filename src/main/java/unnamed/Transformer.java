/*
 * Pairs an abstract convert from T to NamedValue with two static string helpers: decodeText XORs
 * each character with one of two masks, and transform returns its argument as is.
 */
package unnamed;

public abstract class Transformer<T> {

    public abstract NamedValue convert(T function);

    /**
     * Decodes an obfuscated string by XOR-ing its characters, from the end,
     * with two alternating masks.
     */
    public static String decodeText(Object input) {
        int mask0 = (2 ^ 5) << 4 ^ 0x04 << 1;
        // A non-String argument throws ClassCastException here, and null throws
        // NullPointerException at length().
        String obfuscatedContents = (String) input;
        input = obfuscatedContents;
        int length = obfuscatedContents.length();
        char[] chars = new char[length];
        int mask1 = (0x04 << 3) ^ (3 ^ 5);
        mask0 = (0x02 << 3) ^ 3;
        int index;
        // Walks from the last character down, using mask0 on it and mask1 on the one before. A
        // three-character input uses mask0, mask1 and mask0 at indices 2, 1 and 0, and the break
        // handles odd lengths.
        for (index = length - 1; index >= 0; ) {
            chars[index] = (char) (((String) input).charAt(index)
                                     ^ mask0);
            index--;

            if (index < 0) {
                break;
            }
            chars[index] = (char) (((String) input).charAt(
                        index) ^ mask1);
            index--;
        }

        return new String(chars);
    }

    public static String transform(String s) {
        return s;
    }
}
