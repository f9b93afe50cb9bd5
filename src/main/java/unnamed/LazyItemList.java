package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens, for one column of an {@link ItemSource}, to the elements whose cells
 * have been read, and tells the source when the column's value of such an
 * element changes. An element
 * is listened to from the first time one of its cells is read.
 */
public final class LazyItemList implements EventSink {
    public final ItemSource owner;
    public final ListContext column;
    // the element listened to at each row, or null while its cells haven't been read
    private List<Object> loaded;

    public LazyItemList(ItemSource owner, ListContext column) {
        this.owner = owner;
        this.column = column;
    }

    /**
     * Must run before any other call; it gives each row of the owner one empty slot.
     */
    public void initialize() {
        int rows = this.owner.getRowCount();
        this.loaded = new ArrayList<Object>(rows);
        for (int i = 0; i < rows; i++) {
            this.loaded.add(null);
        }
    }

    /** Starts listening to the element of the row, unless it already does. */
    public void loadItem(int row) {
        // A row whose item is null stays empty and is tried again on the next read.
        if (this.loaded.get(row) == null) {
            Object item = this.owner.getItem(row);
            if (item != null) {
                this.column.getValue().addListener(item, this);
                this.loaded.set(row, item);
            }
        }
    }

    /** Stops listening to all elements. */
    public void clear() {
        for (int i = 0; i < this.loaded.size(); i++) {
            unload(i);
        }
    }

    public static void unloadItem(LazyItemList list, int row) {
        list.unload(row);
    }

    public static void removeItems(LazyItemList list, int first, int count) {
        // Going from the last row down keeps the indices of the rows still to remove valid.
        for (int i = first + count - 1; i >= first; i--) {
            list.unload(i);
            list.loaded.remove(i);
        }
    }

    public static void insertPlaceholders(LazyItemList list, int first, int count) {
        for (int i = 0; i < count; i++) {
            // Adding at the same index count times leaves count empty slots starting at first.
            list.loaded.add(first, null);
        }
    }

    private void unload(int row) {
        Object item = this.loaded.get(row);
        if (item != null) {
            this.column.getValue().removeListener(item, this);
            this.loaded.set(row, null);
        }
    }

    public void onStateChanged(ChangeSet change) {
        if (!change.isRelevant()) {
            return;
        }
        Object item = change.getSourceObject();
        for (int i = 0; i < this.loaded.size(); i++) {
            // Compared by identity. An element held in several rows reports an update for each of
            // them.
            if (this.loaded.get(i) == item) {
                this.owner.onCellUpdated(i, this.column.getIndex());
            }
        }
    }
}
