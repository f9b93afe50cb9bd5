/*
 * Exposes a JList's selection as an Observable value that is watched only while it has listeners.
 * The first listener creates a SelectionChangeHandler, snapshots the current value and registers
 * on the list's model and selectionModel properties and on its selection model; removing the last
 * listener undoes all three and clears the handler and snapshot. The name decides the value: a
 * list of selected elements for the two selectedElements names, a single element otherwise.
 */
package unnamed;

import java.util.List;

import javax.swing.JList;

public final class ListSelectionBinding2 extends Observable {

    public final ListBindingOwner owner;
    private Object value;
    private SelectionChangeHandler listener;
    private JList list;

    public static SelectionChangeHandler getListener(ListSelectionBinding2 binding) {
        return binding.listener;
    }

    @Override
    public void onLastListenerRemoved() {
        list.getSelectionModel().removeListSelectionListener(listener);
        list.removePropertyChangeListener("model", listener);
        list.removePropertyChangeListener("selectionModel", listener);
        listener = null;
        value = null;
    }

    public Object getValue() {
        return isSelectedProperty() ? readSelectedValues() : getSelectedElement();
    }

    private boolean isSelectedProperty() {
        // Compares with ==, so only a name that is the same String object as one of these literals
        // matches, not an equal string built at run time.
        return name == "selectedElements" || name == "selectedElements_IGNORE_ADJUSTING";
    }

    public ListSelectionBinding2(ListBindingOwner owner, JList list, String name, AccessMarker e) {
        this(owner, list, name);
    }

    public Object getSelectedElement() {
        return ListBindingOwner.getSelectedElement(list);
    }

    public List<Object> getSelectedValues() {
        return readSelectedValues();
    }

    public List<Object> readSelectedValues() {
        return ListBindingOwner.getSelectedElements(list);
    }

    public static boolean isSelectionProperty(ListSelectionBinding2 jListBinding_Selection) {
        return jListBinding_Selection.isSelectedProperty();
    }

    public static Object setValue(ListSelectionBinding2 binding, Object object) {
        return binding.value = object;

    }

    public static Object getStoredValue(ListSelectionBinding2 binding) {
        return binding.value;
    }

    private ListSelectionBinding2(ListBindingOwner owner, JList list, String name) {
        super(name);
        this.owner = owner;
        this.list = list;
    }

    @Override
    public void onFirstListenerAdded() {
        this.listener = new SelectionChangeHandler(this, null);
        // The snapshot is taken before registering, so the handler starts from the value current
        // at subscription.
        value = isSelectedProperty() ? readSelectedValues() : getSelectedElement();
        list.addPropertyChangeListener("model", listener);
        list.addPropertyChangeListener("selectionModel", listener);
        list.getSelectionModel().addListSelectionListener(listener);
    }
}
