/*
 * Tests Permutation, which orders a list by a parallel list of keys in [0, 1], through Keys, a
 * minimal subclass whose transform applies that order.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Comparator;
import java.util.List;

import org.junit.jupiter.api.Test;

class PermutationTest {

	/** Random keys that order a list of frame names. */
	static final class Keys extends Permutation<String> {
		Keys(List<Double> keys) {
			super(keys);
		}

		public double getAsDouble() {
			return 0;
		}

		public ImmutableList<Double> withItems(List<Double> items) {
			return new Keys(items);
		}

		public List<String> transform(List<String> names) {
			return applyOrder(names);
		}
	}

	@Test
	void ranksOfASortedOrderPutTheListInThatOrder() {
		List<String> names = List.of("c", "a", "d", "b");
		// Each name's rank in sorted order, divided by the size: "c" is third of four, so 2 / 4 =
		// 0.5.
		List<Double> ranks = Permutation.sortedOrderOf(names, Comparator.<String>naturalOrder());
		assertEquals(List.of(0.5, 0.0, 0.75, 0.25), ranks);
		assertEquals(List.of("a", "b", "c", "d"), new Keys(ranks).transform(names));
		// The ascending keys 0.1, 0.2, 0.5 and 0.9 belong to d, c, b and a.
		assertEquals(List.of("d", "c", "b", "a"), new Keys(List.of(0.2, 0.9, 0.1, 0.5)).transform(names));
		// keys that sort alike give the same permutation
		assertTrue(new Keys(List.of(0.9, 0.1, 0.7, 0.3)).matches(new Keys(List.of(0.8, 0.0, 0.6, 0.2))));
		// Swapping the first two keys changes their relative order, so the permutations differ.
		assertFalse(new Keys(List.of(0.9, 0.1, 0.7, 0.3)).matches(new Keys(List.of(0.1, 0.9, 0.7, 0.3))));
	}

	@Test
	void keysOutsideZeroToOneAndMismatchedListsAreRefused() {
		assertThrows(IllegalArgumentException.class, () -> new Keys(List.of(0.5, 1.5)));
		// Two keys cannot order a one-item list.
		assertThrows(IllegalArgumentException.class, () -> new Keys(List.of(0.5, 0.2)).transform(List.of("a")));
		// Ranks are refused when the lists hold different elements or differ in size.
		assertThrows(IllegalArgumentException.class, () -> Permutation.relativeRanks(List.of("a", "b"), List.of("a", "c")));
		assertThrows(IllegalArgumentException.class, () -> Permutation.relativeRanks(List.of("a", "b"), List.of("a")));
	}
}
