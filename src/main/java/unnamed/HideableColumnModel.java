package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

/**
 * A column model whose columns can be hidden and shown again; hidden columns keep their place among all columns.
 */
public class HideableColumnModel extends DefaultTableColumnModel {
    private final List<TableColumn> allColumns = new ArrayList<TableColumn>();

    @Override
    public void addColumn(TableColumn column) {
        // Also kept in allColumns so the column is still counted while hidden.
        allColumns.add(column);
        super.addColumn(column);
    }

    @Override
    public void removeColumn(TableColumn column) {
        // Removing drops the column from both lists for good.
        allColumns.remove(column);
        super.removeColumn(column);
    }

    // the number of columns: the visible ones only, or all
    public int getColumnCount(boolean onlyVisible) {
        // tableColumns is the base model's list of visible columns.
        return onlyVisible ? tableColumns.size() : allColumns.size();
    }

    public int getVisibleColumnCount(boolean onlyVisible) {
        return getColumnCount(onlyVisible);
    }

    // the visible column at the index
    public TableColumn columnAt(int index) {
        // The index counts visible columns only.
        return getColumn(index);
    }
}
