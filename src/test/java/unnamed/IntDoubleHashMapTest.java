/*
 * Tests IntDoubleHashMap, a map from int keys to double values, through its iterator and its put,
 * remove and get. Iteration must visit each entry once and fail after the map changes, and a long
 * run of puts and removes must leave lookups working within a time limit.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class IntDoubleHashMapTest {

	@Test
	void iteratorVisitsEveryEntryOnce() {
		IntDoubleHashMap map = new IntDoubleHashMap();
		Map<Integer, Double> expected = new HashMap<>();
		// Fifty keys, multiples of 7, one of which is then removed, so the iterator must leave out
		// a key the map held.
		for (int k = 0; k < 50; k++) {
			map.put(k * 7, k * 0.5);
			expected.put(k * 7, k * 0.5);
		}
		map.remove(14);
		expected.remove(14);
		Map<Integer, Double> seen = new HashMap<>();
		for (IntDoubleHashMapIterator i = map.iterator(); i.hasNext();) {
			// advance comes first on each step; key and value then read the entry it reached.
			i.advance();
			seen.put(i.key(), i.value());
		}
		assertEquals(expected, seen);
		assertFalse(new IntDoubleHashMap().iterator().hasNext());
	}

	@Test
	void iteratorFailsWhenTheMapChanges() {
		IntDoubleHashMap map = new IntDoubleHashMap();
		map.put(1, 1.0);
		map.put(2, 2.0);
		IntDoubleHashMapIterator i = map.iterator();
		// A put after the iterator is made is a change, so the next advance throws.
		map.put(3, 3.0);
		assertThrows(ConcurrentModificationException.class, i::advance);
	}

	@Test
	void keysPutAndRemovedOneByOneLeaveTheMapUsable() {
		IntDoubleHashMap map = new IntDoubleHashMap();
		// The timeout turns a lookup or put that never ends into a failure instead of a hung test.
		assertTimeoutPreemptively(Duration.ofSeconds(5), () -> {
			for (int k = 1; k <= 1000; k++) {
				map.put(k, k);
				map.remove(k);
			}
			// get gives NaN for an absent key, here one that was never put.
			assertTrue(Double.isNaN(map.get(-5)));
			map.put(-5, 1.0);
			assertEquals(1.0, map.get(-5));
		});
	}
}
