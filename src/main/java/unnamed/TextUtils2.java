/*
 * Static string helpers: one XORs each character with a mask chosen by its distance from the end,
 * the other flattens nested Object arrays.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TextUtils2 {

    private TextUtils2() { }

    // XORs characters from the end with two alternating masks
    public static String xorReverse(Object in) {
        int c1 = 2^5;
        int c2 = (3^5) << 4;
        int c3 = (5 << 4) ^ c1;
        String string = (String) in;
        char[] chars = new char[string.length()];
        // The loop runs from the last index and takes two characters per pass: the later one gets
        // c2 and the earlier one c3. For length 3, indices 2 and 0 use c2 and index 1 uses c3. The
        // length never changes.
        for(int i = string.length() - 1; i >= 0; i--) {
            chars[i] = (char) (string.charAt(i) ^ c2);
            if(--i < 0) break;
            chars[i] = (char) (string.charAt(i) ^ c3);
        }
        return new String(chars);
    }


    public static Object[] flatten (Object[] array) {
        List result = new ArrayList();
        if (array != null) {

            for (Object ob : array) {
                // Nested arrays are flattened by recursion to any depth, in encounter order. A
                // null top-level array gives an empty result, while null elements are kept.
                if (ob instanceof Object[]) {
                    for (Object nestedOb : flatten((Object[]) ob)) {
                        result.add(nestedOb);
                    }
                } else {
                    result.add(ob);
                }
            }
        }
        return result.toArray();
    }
}
