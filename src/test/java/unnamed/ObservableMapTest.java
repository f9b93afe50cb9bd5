/*
 * Exercises the map from UnmodifiableViews.asReadOnlyMap. Puts, removes, clear and removal through
 * the entry iterator all reach the backing HashMap, and each is reported to Observer listeners as
 * an added, replaced or removed call. A listener taken off with removeListener hears nothing more.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ObservableMapTest {

	/** Writes down each call as text. */
	static final class Recorder implements Observer {
		final List<String> calls = new ArrayList<String>();

		public void onAdded(Observable2 map, Object key) {
			calls.add("added " + key);
		}

		public void onRemoved(Observable2 map, Object key, Object value) {
			calls.add("removed " + key + "=" + value);
		}

		public void onReplaced(Observable2 map, Object key, Object oldValue) {
			calls.add("replaced " + key + " was " + oldValue);
		}
	}

	@Test
	void tellsListenersOfAddedReplacedAndRemovedKeys() {
		Map<String, Integer> backing = new HashMap<String, Integer>();
		Observable2<String, Integer> map = UnmodifiableViews.asReadOnlyMap(backing);
		Recorder recorder = new Recorder();
		map.addListener(recorder);

		map.put("a", 1);
		map.put("a", 2);
		assertEquals(Integer.valueOf(2), map.remove("a"));
		// Removing a key that is not present reports nothing, which is why the expected list holds
		// only three calls.
		map.remove("missing");

		// A first put of "a" is reported as added, the second put as replaced with the old value
		// 1, and the remove as removed with the value 2 it returns.
		assertEquals(List.of("added a", "replaced a was 1", "removed a=2"), recorder.calls);
		assertTrue(backing.isEmpty());
	}

	@Test
	void clearAndEntryIteratorRemoveThroughTheMap() {
		Map<String, Integer> backing = new HashMap<String, Integer>(Map.of("a", 1, "b", 2, "c", 3));
		Observable2<String, Integer> map = UnmodifiableViews.asReadOnlyMap(backing);
		Recorder recorder = new Recorder();
		map.addListener(recorder);

		// HashMap iteration order is not fixed, so the expected text is built from whichever entry
		// the iterator actually returns first.
		Iterator<Map.Entry<String, Integer>> it = map.entrySet().iterator();
		Map.Entry<String, Integer> first = it.next();
		it.remove();
		assertEquals(List.of("removed " + first.getKey() + "=" + first.getValue()), recorder.calls);
		assertEquals(2, map.size());

		map.clear();
		assertTrue(backing.isEmpty());
		// There are three calls in all: one from the iterator removal and one for each of the two
		// keys that clear removes.
		assertEquals(3, recorder.calls.size());
	}

	@Test
	void removedListenerHearsNothingMore() {
		Observable2<String, Integer> map = UnmodifiableViews.asReadOnlyMap(new HashMap<String, Integer>());
		Recorder recorder = new Recorder();
		map.addListener(recorder);
		map.put("a", 1);
		// After this call the put of "b" must leave the recorded list unchanged.
		map.removeListener(recorder);
		map.put("b", 2);
		assertEquals(List.of("added a"), recorder.calls);
	}
}
