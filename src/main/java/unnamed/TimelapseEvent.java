/*
 * Defines an event whose source must be a ContextBase, returned through a cast by getAction. It
 * also offers a static helper that rebuilds a string by XORing each character with one of two
 * keys.
 */
package unnamed;

import java.util.EventObject;

public class TimelapseEvent extends EventObject {
    public ContextBase getAction() {
        return (ContextBase)this.getSource();
    }

    public TimelapseEvent(final ContextBase contextBase) {
        super(contextBase);
    }

    // XORs the characters from the end with two alternating keys
    public static String decodeString(final Object o) {
        int ignoredKey = 5 << 3 ^ (3 ^ 5);
        // The argument must be a non-null String, or the cast or the length call throws.
        final String s = (String) o;
        final int length = s.length();
        final char[] value = new char[length];
        int evenKey = (2 ^ 5) << 4 ^ (3 << 2 ^ 1);
        int i = length - 1;
        int oddKey = 5 << 4 ^ (2 << 2 ^ 1);
        // Going back from the last index, the last character and every second one before it use
        // oddKey, and the rest use evenKey. A one-character string uses only oddKey.
        while (i >= 0) {
            value[i] = (char)(s.charAt(i) ^ oddKey);
            i--;
            if (i < 0) {
                break;
            }
            value[i] = (char)(s.charAt(i) ^ evenKey);
            i--;
        }
        return new String(value);
    }
}
