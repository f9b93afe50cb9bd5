/*
 * Listens both to list selection events and to property changes of the bound component, and on
 * either one reads the selection again into the table or list binding and fires the old and new
 * value. Each constructor sets one of table and list and leaves the other null, and every method
 * branches on which one is set.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Keeps the selection property of a table ({@link TableSelectionBinding}) or of a
 * list ({@link ListSelectionBinding2}) up to date: on a selection change, or a new
 * selection model or list model, it reads the selection again and tells the
 * property's listeners.
 */
public class SelectionChangeHandler implements ListSelectionListener, PropertyChangeListener {
    public final TableSelectionBinding table;
    public final ListSelectionBinding2 list;

    public SelectionChangeHandler(TableSelectionBinding table, AccessTag tag) {
        this.table = table;
        this.list = null;
    }

    public SelectionChangeHandler(ListSelectionBinding2 list, AccessMarker marker) {
        this.table = null;
        this.list = list;
    }

    public void valueChanged(ListSelectionEvent e) {
        String name = this.table != null ? this.table.name : this.list.name;
        // Events that are still adjusting are dropped only when the binding's name ends with
        // _IGNORE_ADJUSTING, so any other name updates at every step of a drag.
        if (e.getValueIsAdjusting() && name.endsWith("_IGNORE_ADJUSTING")) {
            return;
        }
        update();
    }

    public void propertyChange(PropertyChangeEvent e) {
        // On a new selection model the handler moves itself from the old model to the new one, so
        // that later selection events still arrive; a null on either side is skipped.
        if ("selectionModel".equals(e.getPropertyName())) {
            if (e.getOldValue() != null) {
                ((ListSelectionModel) e.getOldValue()).removeListSelectionListener(this);
            }
            if (e.getNewValue() != null) {
                ((ListSelectionModel) e.getNewValue()).addListSelectionListener(this);
            }
        }
        // Every property change, not only selectionModel, reads the selection again.
        update();
    }

    private void update() {
        Object oldValue;
        Object newValue;
        if (this.table != null) {
            oldValue = TableSelectionBinding.valueOf(this.table);
            newValue = this.table.getValue();
            // The new value is stored first, and only then is the change fired with the stored old
            // value.
            TableSelectionBinding.updateValue(this.table, newValue);
            this.table.fireChange(oldValue, newValue);
        } else {
            oldValue = ListSelectionBinding2.getStoredValue(this.list);
            newValue = ListSelectionBinding2.isSelectionProperty(this.list)
                    ? this.list.readSelectedValues() : this.list.getSelectedElement();
            ListSelectionBinding2.setValue(this.list, newValue);
            this.list.fireChange(oldValue, newValue);
        }
    }
}
