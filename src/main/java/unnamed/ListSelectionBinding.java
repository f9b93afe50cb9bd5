/*
 * Offers a ComboBoxBinding for the selectedItem property of any JComboBox or subclass.
 * resolveClass and matchesProperty report whether it applies, and provide rechecks that before
 * building the binding.
 */
package unnamed;

import javax.swing.JComboBox;

/**
 * Provides the {@code selectedItem} binding for combo boxes.
 */
public final class ListSelectionBinding implements ExtensionProvider {

    private static final String SELECTED_ITEM_PROPERTY = "selectedItem";

    public Class<?> resolveClass(Class<?> type) {
        return JComboBox.class.isAssignableFrom(type) ? ComboBoxBinding.class : null;
    }

    public boolean matchesProperty(Class<?> component, String binding) {
        // Interning makes == compare content, because the constant is an interned literal. A null
        // binding throws NullPointerException.
        return JComboBox.class.isAssignableFrom(component) &&
                binding.intern() == SELECTED_ITEM_PROPERTY;
    }

    public Object provide(Object component, String binding) {
        if (!matchesProperty(component.getClass(), binding))
            throw new IllegalArgumentException();
        return new ComboBoxBinding((JComboBox) component, null);
    }
}
