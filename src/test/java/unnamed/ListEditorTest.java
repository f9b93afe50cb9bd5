/*
 * Checks the ListEditor binding between an element list and a JList. Activating it installs an
 * ElementListModel that follows later adds and removes to the list. Deactivating it puts an empty
 * model back and clears the selection.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;
import javax.swing.ListModel;

import org.junit.jupiter.api.Test;

class ListEditorTest {

	/**
	 * Copies what the JList's model currently shows.
	 */
	static List<Object> shown(JList<?> list) {
		ListModel<?> model = list.getModel();
		List<Object> out = new ArrayList<Object>();
		for (int i = 0; i < model.getSize(); i++) {
			out.add(model.getElementAt(i));
		}
		return out;
	}

	@Test
	void aBoundListShowsTheElementsAndFollowsThem() {
		// A modifiable list view over two elements, whose changes the binding observes.
		CheckPainter<String> elements = UnmodifiableViews.asModifiableList(new ArrayList<String>(List.of("a", "b")));
		JList<Object> list = new JList<Object>();
		ListEditor<String, List<String>, JList> binding = new ListEditor<String, List<String>, JList>(
				BindingMode.READ_WRITE, elements, NullSentinel.create(), list, NullSentinel.create(), "frames");
		// The JList's model is only set when the binding is activated.
		binding.activate();

		assertTrue(list.getModel() instanceof ElementListModel);
		assertEquals(List.of("a", "b"), shown(list));
		elements.add("c");
		elements.remove(0);
		// Adding c and removing index 0 show at once, without binding again.
		assertEquals(List.of("b", "c"), shown(list));

		// A selection is made so that deactivation can be seen to clear it.
		list.setSelectedIndex(1);
		binding.deactivate();
		assertFalse(list.getModel() instanceof ElementListModel);
		// After deactivation the installed model is empty.
		assertEquals(0, list.getModel().getSize());
		assertEquals(-1, list.getSelectedIndex());
	}
}
