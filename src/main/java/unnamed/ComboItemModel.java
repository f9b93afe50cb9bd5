/*
 * Adapts an ItemSource table to Swing's ComboBoxModel: column 0 of each row holds the element, and
 * getElementAt and getSize read that table. Change callbacks from the source become ListDataEvents
 * for the registered listeners. The selected item is kept here, apart from the rows. setItems may
 * pick the first row as the selection when the box isn't editable, then reports the whole list as
 * changed.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * The combo box model of a {@link ComboBoxBinding2}: one entry for each
 * element, shown as the element itself, and the item selected in the box.
 */
public final class ComboItemModel extends ItemSource implements ComboBoxModel {

    public final ComboBoxBinding2 owner;

    /**
     * A copy-on-write list is iterated over a snapshot, so a listener that adds or removes
     * listeners while an event is being fired causes no ConcurrentModificationException.
     */
    private final List<ListDataListener> listeners = new CopyOnWriteArrayList<ListDataListener>();
    private Object selectedItem;

    public ComboItemModel(ComboBoxBinding2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public ListContext[] createColumns() {
        // the element itself
        return new ListContext[] { new ListContext(0, NullSentinel.create(), null, null) {} };
    }

    /**
     * Shows the elements (the box's callers pass whether it is editable, not
     * whether to notify); a box that isn't editable keeps an element selected
     * while there are any.
     */
    @Override
    public void setItems(List<?> items, boolean editable) {
        // The source gets false here and the single whole-list event is sent at the end, after the
        // selection has been settled.
        super.setItems(items, false);
        if (!editable) {
            // Only non-editable boxes are adjusted. An empty list clears the selection. With items
            // [a, b] and nothing selected, a becomes selected. An existing selection is kept even
            // if it is no longer among the items.
            if (getRowCount() <= 0) {
                this.selectedItem = null;
            } else if (this.selectedItem == null) {
                this.selectedItem = getElementAt(0);
            }
        }
        onDataChanged();
    }

    public Object getSelectedItem() {
        return this.selectedItem;
    }

    public void setSelectedItem(Object item) {
        // This equality check is null-safe. Setting the item that is already selected sends no
        // event.
        if (item == null ? this.selectedItem == null : item.equals(this.selectedItem)) {
            return;
        }
        this.selectedItem = item;
        // Swing uses the indexes -1, -1 to mean that the selection changed rather than any row.
        fire(ListDataEvent.CONTENTS_CHANGED, -1, -1);
    }

    public Object getElementAt(int index) {
        return getValueAt(index, 0);
    }

    public int getSize() {
        return getRowCount();
    }

    public void addListDataListener(ListDataListener listener) {
        this.listeners.add(listener);
    }

    public void removeListDataListener(ListDataListener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public void onRangeInserted(int index, int count) {
        // The interval is inclusive: 3 rows inserted at index 2 give 2..4.
        fire(ListDataEvent.INTERVAL_ADDED, index, index + count - 1);
    }

    @Override
    public void onRangeRemoved(int index, int count) {
        fire(ListDataEvent.INTERVAL_REMOVED, index, index + count - 1);
    }

    @Override
    public void onItemUpdated(int index) {
        fire(ListDataEvent.CONTENTS_CHANGED, index, index);
    }

    @Override
    public void onCellUpdated(int row, int column) {
        // The whole row is reported, because the list has only one column.
        fire(ListDataEvent.CONTENTS_CHANGED, row, row);
    }

    @Override
    public void onDataChanged() {
        // An empty list reports 0..0 rather than 0..-1.
        fire(ListDataEvent.CONTENTS_CHANGED, 0, Math.max(0, getRowCount() - 1));
    }

    /**
     * Insertions and removals go to their own listener methods. Every other type goes to
     * contentsChanged.
     */
    private void fire(int type, int first, int last) {
        ListDataEvent event = new ListDataEvent(this, type, first, last);
        for (ListDataListener listener : this.listeners) {
            switch (type) {
                case ListDataEvent.INTERVAL_ADDED:
                    listener.intervalAdded(event);
                    break;
                case ListDataEvent.INTERVAL_REMOVED:
                    listener.intervalRemoved(event);
                    break;
                default:
                    listener.contentsChanged(event);
            }
        }
    }
}
