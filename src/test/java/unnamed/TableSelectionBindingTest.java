/*
 * Binds a three-element list to a table's rows, then checks the two selection bindings the table
 * provider gives. One gives the list of selected elements, and its listener hears each change; the
 * other gives the single element at the selection's lead.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

class TableSelectionBindingTest {

	@Test
	void theSelectedRowsOfABoundTableAreItsSelectedElements() {
		JTable table = new JTable();
		TableNode<String, List<String>, JTable> rows = ComponentBindings.bindTable(BindingMode.READ,
				List.of("a", "b", "c"), table, "frames");
		rows.addColumnDefault(NullSentinel.<String>create());
		rows.activate();

		TableSelectionBinding selected = (TableSelectionBinding) new TableBindings().provide(table, "selectedElements");
		TableSelectionBinding first = (TableSelectionBinding) new TableBindings().provide(table, "selectedElement");
		List<PropertyChangeEvent> events = new ArrayList<PropertyChangeEvent>();
		selected.addNamedListener("selectedElements", events::add);
		assertNull(first.getValue());

		table.setRowSelectionInterval(1, 2);
		assertEquals(List.of("b", "c"), events.get(events.size() - 1).getNewValue());
		// the selected element is the one at the lead of the selection (the row last picked)
		assertEquals("c", first.getValue());
		assertEquals(List.of("b", "c"), selected.getValue());
		// Anchor 2 and lead 0 select all three rows; the lead row 0 holds a.
		table.setRowSelectionInterval(2, 0);
		assertEquals("a", first.getValue());

		table.clearSelection();
		// Clearing the selection fires an empty list, not null.
		assertEquals(List.of(), events.get(events.size() - 1).getNewValue());
	}
}
