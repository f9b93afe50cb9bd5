/*
 * Adapts an ItemSource to a Swing ListModel that has a single column, built from the source's
 * binding. Row callbacks from the base class become ListDataEvents sent to the registered
 * listeners. Elements are read from column 0.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * A list adapter for ElementSource.
 *
 */
public final class ElementListModel extends ItemSource implements ListModel {
    
    public final ElementSource source;
    
    /**
     * A copy-on-write list lets listeners add or remove themselves during dispatch without a
     * ConcurrentModificationException.
     */
    private final List<ListDataListener> listeners = new CopyOnWriteArrayList<ListDataListener>();
    
    public ElementListModel(ElementSource source) {
        super();
        this.source = source;
    }
    
    @Override
    public void onRangeInserted(int index, int count) {
        // The event's interval is inclusive, so inserting 2 rows at index 3 reports 3 to 4. A
        // count of 0 would report a last index below the first.
        assert count > 0;
        ListDataEvent event = new ListDataEvent(this, ListDataEvent.INTERVAL_ADDED, index, index + count - 1);
        for (ListDataListener listener : listeners) {
            listener.intervalAdded(event);
        }
    }
    
    @Override
    public void onRangeRemoved(int index, int count) {
        assert count > 0;
        ListDataEvent event = new ListDataEvent(this, ListDataEvent.INTERVAL_REMOVED, index, index + count - 1);
        for (ListDataListener listener : listeners) {
            listener.intervalRemoved(event);
        }
    }
    
    @Override
    public void onItemUpdated(int index) {
        fireContentsChanged(index, index);
    }
    
    @Override
    public void onCellUpdated(int row, int column) {
        // The list has only one column, so a cell change is reported as a change to its row.
        fireContentsChanged(row, row);
    }
    
    @Override
    public void onDataChanged() {
        // Reports the contents as changed from index 0 up to the current row count.
        fireContentsChanged(0, getRowCount());
    }
    
    private void fireContentsChanged(int firstIndex, int lastIndex) {
        ListDataEvent event = new ListDataEvent(this, ListDataEvent.CONTENTS_CHANGED, firstIndex, lastIndex);
        for (ListDataListener listener : listeners) {
            listener.contentsChanged(event);
        }
    }

    public Object getElementAt(int index) {
        return getValueAt(index, 0);
    }

    public int getSize() {
        return getRowCount();
    }

    public void addListDataListener(ListDataListener listener) {
        listeners.add(listener);
    }
    
    public void removeListDataListener(ListDataListener listener) {
        listeners.remove(listener);
    }
    
    @Override
    public ListContext[] createColumns() {
        return new ListContext[] { source.getBinding() };
    }

}
