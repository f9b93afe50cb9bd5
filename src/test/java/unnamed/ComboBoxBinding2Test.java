package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

import org.junit.jupiter.api.Test;

class ComboBoxBinding2Test {

	/** A form whose combo box comes and goes. */
	public static final class Form {
		private final PropertyChangeSupport support = new PropertyChangeSupport(this);
		private JComboBox<Object> box;

		public JComboBox<Object> getBox() {
			return box;
		}

		public void setBox(JComboBox<Object> box) {
			JComboBox<Object> old = this.box;
			this.box = box;
			// Firing the box change is what lets a binding that reads the box from the form pick
			// up a new or removed box.
			support.firePropertyChange("box", old, box);
		}

		public void addPropertyChangeListener(String property, PropertyChangeListener l) {
			support.addPropertyChangeListener(property, l);
		}

		public void removePropertyChangeListener(String property, PropertyChangeListener l) {
			support.removePropertyChangeListener(property, l);
		}
	}

	/**
	 * Reads the model entry by entry, so the test sees what the box lists, not what it has
	 * selected.
	 */
	static List<Object> shown(JComboBox<?> box) {
		ComboBoxModel<?> model = box.getModel();
		List<Object> out = new ArrayList<Object>();
		for (int i = 0; i < model.getSize(); i++) {
			out.add(model.getElementAt(i));
		}
		return out;
	}

	@Test
	void aBoundComboBoxShowsTheElementsAndFollowsThem() {
		CheckPainter<String> elements = UnmodifiableViews.asModifiableList(new ArrayList<String>(List.of("a", "b")));
		JComboBox<Object> box = new JComboBox<Object>();
		ComboBoxBinding2<String, List<String>, JComboBox> binding = ComponentBindings.bindCombo(
				BindingMode.READ_WRITE, elements, box, "presets");
		binding.activate();

		// While active the binding puts its own model on the box and keeps it in step with the
		// list.
		assertTrue(box.getModel() instanceof ComboItemModel);
		assertEquals(List.of("a", "b"), shown(box));
		// Adding and removing through the modifiable view both reach the box without binding
		// again.
		elements.add("c");
		elements.remove(0);
		assertEquals(List.of("b", "c"), shown(box));
		box.setSelectedItem("c");
		assertEquals("c", box.getSelectedItem());

		binding.deactivate();
		// Deactivating swaps in an empty model of another kind and leaves no selection.
		assertFalse(box.getModel() instanceof ComboItemModel);
		assertEquals(0, box.getModel().getSize());
		assertNull(box.getSelectedItem());
	}

	@Test
	void aComboBoxThatComesLaterIsFilledAndOneThatGoesIsCleared() {
		Form form = new Form();
		ComboBoxBinding2<String, List<String>, Form> binding = ComponentBindings.bindCombo(BindingMode.READ,
				List.of("x", "y"), form, new BindingContext<Form, JComboBox>(null, "box"), "presets");
		binding.activate();

		JComboBox<Object> box = new JComboBox<Object>();
		form.setBox(box);
		assertEquals(List.of("x", "y"), shown(box));

		// Setting null must clear the box bound before, which the test still holds.
		form.setBox(null);
		assertFalse(box.getModel() instanceof ComboItemModel);
		assertEquals(0, box.getModel().getSize());
	}
}
