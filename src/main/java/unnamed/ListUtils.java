/*
 * Copies a list of numbers, in order, into a new int array.
 */
package unnamed;

import java.util.List;

/**
 * Conversions of lists of numbers.
 */
public class ListUtils {

    public static int[] toIntArray(List list) {
        int[] result = new int[list.size()];
        int i = 0;
        for (Object o : list) {
            // Each element must be a Number or the cast throws; intValue narrows larger values.
            result[i++] = ((Number) o).intValue();
        }
        return result;
    }
}
