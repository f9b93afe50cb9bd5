/*
 * Base contract for serializable records: subclasses define activity, equality, hashing and a
 * description, and a static helper reverses a per-character XOR transform of a string.
 */
package unnamed;

import java.io.Serializable;

public abstract class AbstractRecord implements Serializable {

    public abstract boolean isActive();

    @Override
    public abstract int hashCode();

    @Override
    public abstract boolean equals(Object obj);

    public abstract String describe();

    public static String unscramble(Object arg) {
        int keyA = 3 << 3 ^ 5;
        String str = (String) arg;
        arg = str;
        int len = str.length();
        char[] buf = new char[len];
        int i = len - 1;
        int alt = 3 ^ 5;
        int keyB = (alt << 4) ^ ((3 << 2) ^ 3);
        // Walks from the last character backwards, XORing alternately with alt and keyB, so the
        // final character always uses alt; odd lengths exit through the break.
        while (i >= 0) {
            buf[i] = (char) (((String) arg).charAt(i--) ^ alt);
            if (i < 0) {
                break;
            }
            buf[i] = (char) (((String) arg).charAt(i--) ^ keyB);
        }
        return new String(buf);
    }
}
