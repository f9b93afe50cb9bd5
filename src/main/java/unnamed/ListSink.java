/*
 * A NodeWriter that appends every written Item to the list it was constructed with.
 */
package unnamed;

import java.util.List;

public final class ListSink implements NodeWriter {
    public final List items;

    public ListSink(List lst) {
        items = lst;
    }

    public void write(Item value) {
        items.add(value);
    }
}
