/*
 * Tests ElementListModel, a Swing list model that shows the items it is given, and the selection
 * bindings made over a JList that uses it. The model asks a supplier for ListContext columns; the
 * tests show it passing each change of an observable list on as a ListDataEvent, keeping the first
 * column it gets across later setItems calls, and letting the bindings report selected elements
 * from its contents.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import org.junit.jupiter.api.Test;

class ElementListModelTest {

	/** The model of a list whose elements show themselves. */
	static ElementListModel model() {
		ListContext column = new ListContext(0, NullSentinel.create(), null, null) {
		};
		// The supplier hands back the same column on every call.
		return new ElementListModel(() -> column);
	}

	@Test
	void showsTheElementsAndFollowsTheObservableList() {
		ElementListModel model = model();
		// asModifiableList wraps the ArrayList in an observable list whose changes the model hears
		// once it is set.
		CheckPainter<String> items = UnmodifiableViews.asModifiableList(new ArrayList<String>(List.of("a", "b")));
		List<String> events = new ArrayList<String>();
		model.addListDataListener(new ListDataListener() {
			public void intervalAdded(ListDataEvent e) {
				events.add("added " + e.getIndex0() + "-" + e.getIndex1());
			}

			public void intervalRemoved(ListDataEvent e) {
				events.add("removed " + e.getIndex0() + "-" + e.getIndex1());
			}

			public void contentsChanged(ListDataEvent e) {
				events.add("changed " + e.getIndex0() + "-" + e.getIndex1());
			}
		});
		// Setting the items fires a contentsChanged event, the first of the expected events below.
		model.setItems(items, true);
		assertEquals(2, model.getSize());
		assertEquals("b", model.getElementAt(1));

		items.addAll(List.of("c", "d"));
		items.remove(0);
		items.set(0, "B");

		// Adding two items at the end gives added 2-3, removing index 0 gives removed 0-0, and
		// setting index 0 gives changed 0-0, one event each, in that order.
		assertEquals(List.of("changed 0-2", "added 2-3", "removed 0-0", "changed 0-0"), events);
		assertEquals(List.of("B", "c", "d"), List.of(model.getElementAt(0), model.getElementAt(1), model.getElementAt(2)));
	}

	@Test
	void aListLoadedLazilyKeepsTheColumnsThatReadItsCells() {
		List<ListContext> made = new ArrayList<ListContext>();
		// A new column is made and recorded on each call, so made.size() counts how often the
		// model asks.
		ElementListModel model = new ElementListModel(() -> {
			made.add(new ListContext(0, NullSentinel.create(), null, null) {
			});
			return made.get(made.size() - 1);
		});
		model.setItems(new ArrayList<String>(List.of("a", "b")), true);
		model.setItems(new ArrayList<String>(List.of("c")), true);
		assertEquals("c", model.getElementAt(0));
		// Two setItems calls made only one column: the model keeps the one it got first.
		assertEquals(1, made.size());
	}

	@Test
	void listSelectionGivesTheElementsOfTheModel() {
		ElementListModel model = model();
		model.setItems(new ArrayList<String>(List.of("a", "b", "c")), true);
		JList<Object> list = new JList<Object>();
		list.setModel(model);
		ListBindingOwner provider = new ListBindingOwner();
		// The property name passed to provide chooses the binding: one element or a list of them.
		ListSelectionBinding2 one = (ListSelectionBinding2) provider.provide(list, "selectedElement");
		ListSelectionBinding2 many = (ListSelectionBinding2) provider.provide(list, "selectedElements");
		List<PropertyChangeEvent> events = new ArrayList<PropertyChangeEvent>();
		one.addListener(events::add);
		// Both bindings feed one list, so the loop below has to pick out the selectedElements
		// events.
		many.addListener(events::add);

		list.setSelectedIndices(new int[] { 0, 2 });

		// the single element is the one at the lead of the selection
		assertEquals("c", one.getValue());
		assertEquals(List.of("a", "c"), many.getSelectedValues());
		assertEquals(List.of("a", "c"), many.getValue());
		PropertyChangeEvent last = null;
		// The last selectedElements event carries the final list, whatever events fired before it.
		for (PropertyChangeEvent e : events) {
			if (e.getPropertyName().equals("selectedElements")) {
				last = e;
			}
		}
		assertEquals(List.of("a", "c"), last.getNewValue());
	}
}
