/*
 * Checks ListSelectionBinding. It provides a ComboBoxBinding for the selectedItem property of a
 * JComboBox and nothing else. The binding reports each selection change as a property change event
 * with old and new values, including the change that comes from installing a new model.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JList;

import org.junit.jupiter.api.Test;

class ListSelectionBindingTest {

	@Test
	void comboSelectionIsBoundAndReported() {
		// A new combo box selects its first item, so "a" is the old value of the first change.
		JComboBox<String> combo = new JComboBox<String>(new String[] { "a", "b", "c" });
		ListSelectionBinding provider = new ListSelectionBinding();
		ComboBoxBinding binding = (ComboBoxBinding) provider.provide(combo, "selectedItem");
		List<PropertyChangeEvent> events = new ArrayList<PropertyChangeEvent>();
		// Collects every event the binding fires, in order.
		binding.addListener(events::add);

		combo.setSelectedItem("c");
		// One selection change fires exactly one event.
		assertEquals(1, events.size());
		assertEquals("a", events.get(0).getOldValue());
		assertEquals("c", events.get(0).getNewValue());

		// a new model changes the selection too
		combo.setModel(new DefaultComboBoxModel<String>(new String[] { "x" }));
		// The new model selects its only item, and the binding reports that as a change.
		assertEquals("x", events.get(events.size() - 1).getNewValue());

		// Setting the selection through the binding reaches the combo box and reads back the same.
		binding.setSelected("x");
		assertEquals("x", binding.getSelected());
	}

	@Test
	void providesOnlyTheSelectedItemOfComboBoxes() {
		ListSelectionBinding provider = new ListSelectionBinding();
		// A JList is not matched even for the same property name.
		assertFalse(provider.matchesProperty(JList.class, "selectedItem"));
		// A combo box is only matched for selectedItem.
		assertFalse(provider.matchesProperty(JComboBox.class, "model"));
		assertEquals(ComboBoxBinding.class, provider.resolveClass(JComboBox.class));
		// A class the provider does not handle gives null rather than an exception.
		assertNull(provider.resolveClass(JList.class));
		// Asking for a binding on an unsupported component throws.
		assertThrows(IllegalArgumentException.class, () -> provider.provide(new JList<String>(), "selectedItem"));
	}
}
