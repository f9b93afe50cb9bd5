package unnamed;

import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * Provides the {@code selectedItem} binding for combo boxes.
 */
public final class ListSelectionBinding implements ExtensionProvider {

    private static final String SELECTED_ITEM_PROPERTY = "selectedItem";

    public Class<?> getDelegateClass(Class<?> type) {
        return JList.class.isAssignableFrom(type) ? ComboBoxBinding.class : null;
    }

    public boolean supports(Class<?> component, String binding) {
        return JComboBox.class.isAssignableFrom(component) &&
                binding.intern() == SELECTED_ITEM_PROPERTY;
    }

    public Object createDelegate(Object component, String binding) {
        if (!supports(component.getClass(), binding))
            throw new IllegalArgumentException();
        return new ComboBoxBinding((JComboBox) component, null);
    }
}
