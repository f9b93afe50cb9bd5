/*
 * Orders KeyedItem objects by ascending key, compared as Short values; any other argument type
 * fails the cast.
 */
package unnamed;

import java.util.Comparator;

public class ShortComparator implements Comparator {
    public final SortContext context;

    public ShortComparator(SortContext c) {
        context = c;
    }

    public int compare(Object o1, Object o2) {
        KeyedItem ch1 = (KeyedItem) o1;
        KeyedItem ch2 = (KeyedItem) o2;
        return Short.valueOf(ch1.getKey()).compareTo(Short.valueOf(ch2.getKey()));
    }
}
