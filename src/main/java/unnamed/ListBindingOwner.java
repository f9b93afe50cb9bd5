package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;

/**
 * Gives lists their bindable selection ({@code selectedElement},
 * {@code selectedElements}, each also with {@code _IGNORE_ADJUSTING}). When the
 * list's model is an {@link ItemSource} its elements are those of the source,
 * else those of the model.
 */
public final class ListBindingOwner implements ExtensionProvider {

    public boolean matchesProperty(Class<?> type, String property) {
        if (!JList.class.isAssignableFrom(type)) {
            return false;
        }
        // String literals are interned, so interning the argument lets == match any equal string.
        property = property.intern();
        return property == "selectedElement" || property == "selectedElements"
                || property == "selectedElement_IGNORE_ADJUSTING" || property == "selectedElements_IGNORE_ADJUSTING";
    }

    public Object provide(Object source, String property) {
        // Rejects other types and property names, so a binding is built only for a JList and a
        // known property.
        if (!matchesProperty(source.getClass(), property)) {
            throw new IllegalArgumentException();
        }
        return new ListSelectionBinding2(this, (JList) source, property, null);
    }

    public Class<?> resolveClass(Class<?> type) {
        return JList.class.isAssignableFrom(type) ? ListSelectionBinding2.class : null;
    }

    /** The element at the lead of the selection, or null. */
    public static Object getSelectedElement(JList list) {
        ListSelectionModel selection = list.getSelectionModel();
        int index = selection.getLeadSelectionIndex();
        // The lead may be -1 or a deselected index; the lowest selected index then stands in.
        if (index == -1 || !selection.isSelectedIndex(index)) {
            index = selection.getMinSelectionIndex();
        }
        // -1 here means nothing is selected.
        return index == -1 ? null : elementAt(list, index);
    }

    /** The selected elements, in index order. */
    public static List<Object> getSelectedElements(JList list) {
        ListSelectionModel selection = list.getSelectionModel();
        List<Object> elements = new ArrayList<Object>();
        int min = selection.getMinSelectionIndex();
        int max = selection.getMaxSelectionIndex();
        // With an empty selection min and max are both -1, so the list comes back empty.
        if (min == -1) {
            return elements;
        }
        // Gaps between min and max may be unselected, so each index is tested.
        for (int i = min; i <= max; i++) {
            if (selection.isSelectedIndex(i)) {
                elements.add(elementAt(list, i));
            }
        }
        return elements;
    }

    private static Object elementAt(JList list, int index) {
        ListModel model = list.getModel();
        return model instanceof ItemSource ? ((ItemSource) model).getItem(index) : model.getElementAt(index);
    }
}
