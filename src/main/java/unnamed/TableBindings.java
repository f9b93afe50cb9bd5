package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * The selected elements of a table. A table shows elements when its model is an
 * {@link ItemSource}; the rows of other models are no elements.
 */
public final class TableBindings {

    /** The element of the first selected row, or null. */
    public static Object getSelection(JTable table) {
        int row = table.getSelectedRow();
        return row == -1 ? null : elementAt(table, table.convertRowIndexToModel(row));
    }

    /** The elements of the selected rows, in row order. */
    public static List<Object> getSelectionList(JTable table) {
        int[] rows = table.getSelectedRows();
        List<Object> elements = new ArrayList<Object>(rows.length);
        for (int row : rows) {
            elements.add(elementAt(table, table.convertRowIndexToModel(row)));
        }
        return elements;
    }

    private static Object elementAt(JTable table, int row) {
        TableModel model = table.getModel();
        return model instanceof ItemSource ? ((ItemSource) model).getItem(row) : null;
    }

    private TableBindings() {
    }
}
