/*
 * Exposes a JTable's selection as a named observable value. The table is watched only while there
 * are listeners: the first listener attaches a handler and caches the current value, and the last
 * one detaches the handler and clears that cache.
 */
package unnamed;

import java.util.List;

import javax.swing.JTable;

public final class TableSelectionBinding extends Observable {
    
    public final TableBindings owner;
    
    private JTable table;
    
    private SelectionChangeHandler listener;
    
    private Object value;
    
    /**
     * The access tag is accepted but not used.
     */
    public TableSelectionBinding(TableBindings owner, JTable table, String name, AccessTag tag) {
        this(owner, table, name);
    }
    
    private TableSelectionBinding(TableBindings owner, JTable table, String name) {
        super(name);
        this.owner = owner;
        this.table = table;
    }
    
    @Override
    public void onFirstListenerAdded() {
        listener = new SelectionChangeHandler(this, null);
        // The value is cached before the handler is attached.
        value = isSelectionProperty() ? selectedList() : getSelectedElements();
        // Watching the selectionModel property as well as the selection events lets the handler
        // see when the table gets a new selection model.
        table.addPropertyChangeListener("selectionModel", listener);
        table.getSelectionModel().addListSelectionListener(listener);
    }
    
    @Override
    public void onLastListenerRemoved() {
        // Detaches from whatever selection model the table holds at this moment.
        table.getSelectionModel().removeListSelectionListener(listener);
        table.removePropertyChangeListener("selectionModel", listener);
        value = null;
        listener = null;
    }
    
    private boolean isSelectionProperty() {
        // The two selectedElements names give the selection as a list, and any other name gives
        // the result of getSelection. The names are compared by reference with these literals.
        return name == "selectedElements" || name == "selectedElements_IGNORE_ADJUSTING";
    }

    public Object getValue() {
        return isSelectionProperty() ? selectedList() : getSelectedElements();
    }
    
    public Object getSelectedElements() {
        return TableBindings.getSelection(table);
    }
    
    public List<Object> listSelection() {
        return selectedList();
    }
    
    public List<Object> selectedList() {
        return TableBindings.getSelectionList(table);
    }
    
    // Static access to the cached value and the installed listener.
    public static Object valueOf(TableSelectionBinding binding) {
        return binding.value;
    }
    
    public static SelectionChangeHandler listenerOf(TableSelectionBinding binding) {
        return binding.listener;
    }
    
    /**
     * Replaces the cached value and returns it, so the caller can use the stored value in the same
     * expression.
     */
    public static Object updateValue(TableSelectionBinding binding, Object newValue) {
        binding.value = newValue;
        return newValue;
    }
    
}
