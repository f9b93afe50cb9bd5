package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides lists of {@link ListEntry} items.
 */
public final class ItemList extends Container3 {

    /** The list of <tt>items</tt>. */
    private final List items;

    /** Writes all <tt>items</tt>. */
    @Override
    public void write(NodeWriter weeks) {
        for (int i = 0; i < items.size(); i ++)
            ((ListEntry) items.get(i)).write(weeks);
    }

    /** Reads entries from the cursor while it is positioned on object array records. */
    public ItemList(ListCursor pd) {
        List items = new ArrayList();
        while (pd.currentClass() == ObjectArrayRecord.class)
            items.add(ListEntry.read(pd));
        this.items = items;
    }

    public ItemList() {
        items = new ArrayList();
    }

    /** Checks the given index to see whether it's within bounds. */
    private void checkIndex(int i) {
        if (0 > i || i >= items.size()) throw new IllegalArgumentException(GoldenSectionMinimizer.decodeString("") + i
                                                + ActionKeys.decodeString("")
                                                + (items.size() - 1) + GoldenSectionMinimizer.decodeString(""));
    }

    public ListEntry get(int i) {
        checkIndex(i);
        return (ListEntry) items.get(i);
    }

    public int add(ListEntry item) {
        items.add(item);
        return items.size() - 1;
    }

    public void removeAt(int i) {
        checkIndex(i);
        items.remove(i);
    }

    /** Removes every item that is not retained for the given keys. */
    public void filter(ControlKeys filterSet, int dst) {
        int i = 0;
        while (i < items.size()) {
            if (!((ListEntry) items.get(i)).retain(filterSet, dst)) {
                items.remove(i);
                i --;
            }
            i ++;
        }
    }

    public int size() {
        return items.size();
    }
}
