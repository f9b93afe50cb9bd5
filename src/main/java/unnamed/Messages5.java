package unnamed;

import java.util.Arrays;

/**
 * A growing list of ints (block chain entries).
 * Also holds the decoder of the hidden strings, which gives its argument back unchanged.
 */
public class Messages5 {

    private int[] values = new int[16];
    private int size;

    public Messages5() {
    }

    public static String decode(String s) {
        return s;
    }

    public int size() {
        return size;
    }

    public void add(int value) {
        if (size == values.length) {
            // Capacity doubles when full: 16, 32, 64 and so on.
            values = Arrays.copyOf(values, size * 2);
        }
        values[size++] = value;
    }

    public int get(int index) {
        // Checked against size, not capacity, so unused slots are never read.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(index);
        }
        return values[index];
    }

    public int[] toArray() {
        // A copy trimmed to size; changing it leaves the list alone.
        return Arrays.copyOf(values, size);
    }
}
