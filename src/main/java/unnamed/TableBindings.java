package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

/**
 * Gives tables their bindable selection ({@code selectedElement},
 * {@code selectedElements}, each also with {@code _IGNORE_ADJUSTING}). A table
 * shows elements when its model is an {@link ItemSource}; the rows of other
 * models are no elements.
 */
public final class TableBindings implements ExtensionProvider {

    public boolean matchesProperty(Class<?> type, String property) {
        if (!JTable.class.isAssignableFrom(type)) {
            return false;
        }
        // Interning lets the == tests below compare the text. A null property throws
        // NullPointerException here.
        property = property.intern();
        return property == "selectedElement" || property == "selectedElements"
                || property == "selectedElement_IGNORE_ADJUSTING" || property == "selectedElements_IGNORE_ADJUSTING";
    }

    public Object provide(Object source, String property) {
        // Throws IllegalArgumentException for types other than JTable and for names other than the
        // four.
        if (!matchesProperty(source.getClass(), property)) {
            throw new IllegalArgumentException();
        }
        return new TableSelectionBinding(this, (JTable) source, property, null);
    }

    public Class<?> resolveClass(Class<?> type) {
        // Null for other types; this is the same type test that matchesProperty makes.
        return JTable.class.isAssignableFrom(type) ? TableSelectionBinding.class : null;
    }

    /** The element at the lead of the selection (else of the first selected row), or null. */
    public static Object getSelection(JTable table) {
        ListSelectionModel selection = table.getSelectionModel();
        int row = selection.getLeadSelectionIndex();
        // The lead can be -1, or a row that is no longer selected after a deselect. In either case
        // the lowest selected row is used instead.
        if (row == -1 || !selection.isSelectedIndex(row)) {
            // Still -1 when nothing is selected, which gives null below.
            row = selection.getMinSelectionIndex();
        }
        // Selection indexes are view rows. Converting them gives model rows when the table is
        // sorted or filtered.
        return row == -1 ? null : elementAt(table, table.convertRowIndexToModel(row));
    }

    /** The elements of the selected rows, in row order. */
    public static List<Object> getSelectionList(JTable table) {
        int[] rows = table.getSelectedRows();
        List<Object> elements = new ArrayList<Object>(rows.length);
        for (int row : rows) {
            // Each row is converted on its own, so the list keeps view order even where model
            // order differs.
            elements.add(elementAt(table, table.convertRowIndexToModel(row)));
        }
        return elements;
    }

    private static Object elementAt(JTable table, int row) {
        TableModel model = table.getModel();
        // Rows of a model that is not an ItemSource give null, so the list holds one null per such
        // selected row.
        return model instanceof ItemSource ? ((ItemSource) model).getItem(row) : null;
    }
}
