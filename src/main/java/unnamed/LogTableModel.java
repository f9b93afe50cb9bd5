/*
 * Serves the items of an ItemSource as a Swing TableModel for its owning TableNode. Columns come
 * from the node's column list. Cells are written through each column's value. Item changes are
 * turned into TableModelEvents and sent to every registered listener.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * The table model of a {@link TableNode}: one row for each element, one column
 * for each column of the binding.
 */
public final class LogTableModel extends ItemSource implements TableModel {

    public final TableNode owner;

    /**
     * Copy-on-write lets fire iterate while a listener adds or removes listeners during its
     * callback, without ConcurrentModificationException.
     */
    private final List<TableModelListener> listeners = new CopyOnWriteArrayList<TableModelListener>();

    public LogTableModel(TableNode owner) {
        super();
        this.owner = owner;
    }

    @Override
    public ListContext[] createColumns() {
        List<ValueNode> columns = this.owner.getColumns();
        return columns.toArray(new ListContext[columns.size()]);
    }

    public String getColumnName(int column) {
        return this.owner.getColumn(column).describe();
    }

    public Class<?> getColumnClass(int column) {
        return this.owner.getColumn(column).getValueType();
    }

    public boolean isCellEditable(int row, int column) {
        ValueNode col = this.owner.getColumn(column);
        // A cell is editable only if its column is enabled and the column's value accepts the
        // row's item.
        return col.isEnabled() && col.getValue().isEditable(getItem(row));
    }

    public void setValueAt(Object value, int row, int column) {
        // Writes to cells that are not editable throw UnsupportedOperationException instead of
        // being ignored.
        if (!isCellEditable(row, column)) {
            throw new UnsupportedOperationException();
        }
        this.owner.getColumn(column).getValue().write(getItem(row), value);
    }

    public void addTableModelListener(TableModelListener listener) {
        this.listeners.add(listener);
    }

    public void removeTableModelListener(TableModelListener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public void onRangeInserted(int index, int count) {
        // Row bounds are inclusive: inserting 3 items at index 5 reports rows 5 through 7.
        fire(new TableModelEvent(this, index, index + count - 1, TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
    }

    @Override
    public void onRangeRemoved(int index, int count) {
        fire(new TableModelEvent(this, index, index + count - 1, TableModelEvent.ALL_COLUMNS, TableModelEvent.DELETE));
    }

    @Override
    public void onItemUpdated(int index) {
        // This constructor marks the single row as changed in all its columns.
        fire(new TableModelEvent(this, index));
    }

    @Override
    public void onCellUpdated(int row, int column) {
        fire(new TableModelEvent(this, row, row, column));
    }

    @Override
    public void onDataChanged() {
        // The no-row constructor reports that all table data changed, so listeners rebuild their
        // state.
        fire(new TableModelEvent(this));
    }

    private void fire(TableModelEvent event) {
        for (TableModelListener listener : this.listeners) {
            listener.tableChanged(event);
        }
    }
}
