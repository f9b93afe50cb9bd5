/*
 * Forward-only cursor over items from start up to but not including end, counting how many items
 * next has returned.
 */
package unnamed;

import java.util.List;

public final class ListCursor {
    private final List items;
    private final int end;
    private int position;
    private int count;

    public ListCursor(List items, int start, int end) {
        this.items = items;
        this.position = start;
        this.end = end;
        count = 0;
    }

    public boolean hasNext() {
        return position < end;
    }

    /**
     * Throws a RuntimeException once the range is exhausted; every element it returns must be an
     * Item.
     */
    public Item next() {
        if (!hasNext()) {
            throw new RuntimeException(CursorStrings.decode(""));
        }
        count++;
        return (Item) items.get(position++);
    }

    /**
     * Looks at the next element without advancing; returns null at the end, just as currentType
     * returns -1 there.
     */
    public Class currentClass() {
        if (!hasNext())
            return null;
        return items.get(position).getClass();
    }

    public ListCursor(List items, int start) {
        this(items, start, items.size());
    }

    public int getCount() {
        return count;
    }

    public int currentType() {
        if (!hasNext())
            return -1;
        return ((Item) items.get(position)).getType();
    }
}
