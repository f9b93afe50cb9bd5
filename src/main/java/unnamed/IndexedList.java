package unnamed;

import java.util.ArrayList;
import java.util.List;

// Decoder of the hidden strings: gives its argument back unchanged.
// Also a list that numbers its elements in the order they are added.
public class IndexedList<T> {
    private final List<T> elements = new ArrayList<T>();

    /** Adds the element; gives its index */
    public int add(T element) {
        elements.add(element);
        // Indices start at 0 in adding order and never change, since nothing here removes.
        return elements.size() - 1;
    }

    public T get(int index) {
        return elements.get(index);
    }

    public int size() {
        return elements.size();
    }

    /**
     * decode and text return the argument unchanged.
     */
    public static String decode(String s) {
        return s;
    }

    public static String text(String s) {
        return s;
    }
}
