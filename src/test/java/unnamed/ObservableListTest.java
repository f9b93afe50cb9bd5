/*
 * Exercises two list wrappers from UnmodifiableViews. The list from asModifiableList passes each
 * change through to the backing list and reports it to SliderPainterA listeners with an index plus
 * a count, the old elements or the replaced element. The RemovableList from asReadOnlyList reports
 * removals as changed calls through its view. Recorder turns each callback into a string, so the
 * whole order of calls is compared in one assertion.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ObservableListTest {

	/** Writes down each call as text. */
	static final class Recorder implements SliderPainterA {
		final List<String> calls = new ArrayList<String>();

		public void elementsAdded(CheckPainter list, int index, int count) {
			calls.add("added " + index + "+" + count);
		}

		public void elementsRemoved(CheckPainter list, int index, List oldElements) {
			calls.add("removed " + index + " " + oldElements);
		}

		public void elementReplaced(CheckPainter list, int index, Object oldElement) {
			calls.add("replaced " + index + " was " + oldElement);
		}

		public void elementChanged(CheckPainter list, int index) {
			calls.add("changed " + index);
		}
	}

	@Test
	void tellsListenersOfEachChange() {
		List<String> backing = new ArrayList<String>(List.of("a", "b"));
		CheckPainter<String> list = UnmodifiableViews.asModifiableList(backing);
		Recorder recorder = new Recorder();
		list.addListener(recorder);

		list.add("c");
		list.addAll(List.of("d", "e"));
		list.set(0, "A");
		list.remove(1);
		list.clear();

		// Traced from [a, b]: "c" lands at 2; the two added items start at 3; set replaces "a" at
		// 0; remove(1) takes "b"; clear then reports all four remaining elements removed from
		// index 0 in a single call.
		assertEquals(List.of("added 2+1", "added 3+2", "replaced 0 was a", "removed 1 [b]",
				"removed 0 [A, c, d, e]"), recorder.calls);
		assertTrue(backing.isEmpty());
		assertFalse(list.isMutable());
	}

	@Test
	void removableListReportsChangedElementsInRangeOnly() {
		RemovableList<String> removable = UnmodifiableViews.asReadOnlyList(new ArrayList<String>(List.of("a", "b")));
		CheckPainter<String> view = removable.getView();
		Recorder recorder = new Recorder();
		view.addListener(recorder);

		removable.removeAt(1);
		// Removing index 1 of a two-element list gives exactly one changed call, for index 1.
		assertEquals(List.of("changed 1"), recorder.calls);
		assertTrue(view.isMutable());
		// Indexes 2 and -1 lie outside the two elements, so they throw instead of reporting
		// anything.
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> removable.removeAt(2));
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> removable.removeAt(-1));
	}

	@Test
	void refusesNoList() {
		// A null backing collection is refused with IllegalArgumentException by both the list and
		// the map factory.
		assertThrows(IllegalArgumentException.class, () -> UnmodifiableViews.asModifiableList(null));
		assertThrows(IllegalArgumentException.class, () -> UnmodifiableViews.asReadOnlyMap(null));
	}
}
