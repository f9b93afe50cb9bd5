package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;

import org.junit.jupiter.api.Test;

class ComboItemModelTest {

	@Test
	void aBoxThatIsNotEditableSelectsTheFirstElementAndAnEditableOneNone() {
		JComboBox<Object> box = new JComboBox<Object>();
		ComponentBindings.bindCombo(BindingMode.READ,
				UnmodifiableViews.asModifiableList(new ArrayList<String>(List.of("a", "b"))), box, "presets").activate();
		// A box that is not editable selects the first element on binding.
		assertEquals("a", box.getSelectedItem());

		JComboBox<Object> editable = new JComboBox<Object>();
		editable.setEditable(true);
		ComponentBindings.bindCombo(BindingMode.READ, List.of("a", "b"), editable, "presets").activate();
		// An editable box keeps no selection but still lists every element.
		assertNull(editable.getSelectedItem());
		assertEquals(2, editable.getModel().getSize());
	}
}
