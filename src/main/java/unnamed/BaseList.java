package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;

/**
 * A list of metadata items, in the order they were added.
 */
public class BaseList {

    private final ArrayList items = new ArrayList();

    /** Adds one item. */
    public void addEntry(Object item) {
        items.add(item);
    }

    /** Adds an item made of a key and its value. */
    public void addEntry(Object key, Object value) {
        // The pair is immutable, so setValue on it throws.
        items.add(new AbstractMap.SimpleImmutableEntry(key, value));
    }

    /** The items, as a copy. */
    public ArrayList getAllItems() {
        // Changing the copy leaves this list alone, but the items themselves are shared.
        return new ArrayList(items);
    }

    /** The items, one a line. */
    public String toString() {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < items.size(); i++) {
            if (i > 0)
                result.append('\n');
            // Each item prints with its own toString: a pair as key=value, and null as "null".
            result.append(items.get(i));
        }
        return result.toString();
    }
}
