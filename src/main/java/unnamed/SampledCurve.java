/*
 * Keeps strictly increasing positive float keys, each paired with a non-negative int index, in
 * parallel arrays that start with 10 slots and grow by 5. Lookups at or past count fall back to
 * scale for keys and 0 for indices. version rises on each add by the index plus one.
 */
package unnamed;

public class SampledCurve {
    public float scale;
    public int count;
    public float[] keys;
    public int[] indices;
    private static final int INITIAL_CAPACITY = 10;
    private static final int GROW_STEP = 5;
    public int version = 1;

    public float getScale() {
        return scale;
    }

    public int getVersion() {
        return version;
    }

    public SampledCurve(float scale) {
        this.keys = new float[INITIAL_CAPACITY];
        this.indices = new int[INITIAL_CAPACITY];
        // Scale must be positive; it is also the key reported for every position at or beyond
        // count.
        if (scale <= 0) {
            throw new IllegalArgumentException(MessageText.decode(""));
        }
        this.scale = scale;
    }

    public float keyAt(int index) {
        // With two keys and scale 5.0, keyAt(2) returns 5.0. A negative index passes the check and
        // throws ArrayIndexOutOfBoundsException.
        return (index < count) ? keys[index] : scale;
    }

    public int indexAt(int base) {
        return (base < count) ? indices[base] : 0;
    }

    public void add(float key, int index) {
        float[] tmpKeys;
        int[] tmpIndices;
        if (key <= 0) {
            throw new IllegalArgumentException(ErrorText.decodeString(""));
        }
        if (index < 0) {
            throw new IllegalArgumentException(MessageText.decode(""));
        }
        // Keys must strictly increase, so adding 2.0 right after 2.0 throws.
        if ((count > 0) && (keys[count - 1] >= key)) {
            throw new IllegalArgumentException(ErrorText.decodeString(""));
        }
        // A full array grows by GROW_STEP, so capacity goes 10, 15, 20. Only the first count
        // entries are copied, and both arrays grow together.
        if (keys.length == count) {
            tmpKeys = keys;
            tmpIndices = indices;
            int extraCap = GROW_STEP;
            keys = new float[keys.length + extraCap];
            indices = new int[indices.length + extraCap];
            System.arraycopy(tmpKeys, 0, keys, 0, count);
            System.arraycopy(tmpIndices, 0, indices, 0, count);
        }
        keys[count] = key;
        indices[count] = index;
        count++;
        // Starting from 1, adding index 3 and then index 0 gives 5 and then 6. Because index is at
        // least 0, each add raises version by at least 1.
        version = version + index + 1;
    }

    public int nextIndex() {
        // Returns count plus one, not count.
        return count + 1;
    }

    /**
     * Decodes an obfuscated string literal.
     */
    public static String decode(Object encoded) {
        int seed = 1 << 3 ^ 3;
        String text = (String) encoded;
        encoded = text;
        int textLen = text.length();
        char[] chars = new char[textLen];
        int evenCode = 1;
        int pos;
        int next;
        next = (pos = textLen - 1);
        int oddCode = 3 << 3 ^ 5;

        // Same backward alternation as decryptString elsewhere: the last character is XORed with
        // oddCode, the one before with evenCode.
        while (next >= 0) {
            chars[pos] = ((char) (((String) encoded).charAt(pos--) ^ oddCode));
            if (pos < 0)
                break;
            chars[pos] = ((char) (((String) encoded).charAt(pos--) ^ evenCode));
            next = pos;
        }
        return new String(chars);
    }

    public static String decrypt(String s) {
        // decrypt and decryptString return their argument unchanged.
        return s;
    }

    public static String decryptString(String s) {
        return s;
    }
}
