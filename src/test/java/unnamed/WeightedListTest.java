/*
 * Drives WeightedList through MathUtil2's Random so that each pick is fixed in advance.
 * FixedRandom replaces that Random for a test, and restoreRandom puts a fresh one back afterwards.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Random;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class WeightedListTest {

	/** Random whose nextFloat gives a chosen value. */
	static final class FixedRandom extends Random {
		/**
		 * The value that every nextFloat call returns until a test changes it.
		 */
		float value;

		@Override
		public float nextFloat() {
			return value;
		}
	}

	/**
	 * setRandom is a static setting, so without this reset a FixedRandom would stay in place for
	 * later tests.
	 */
	@AfterEach
	void restoreRandom() {
		MathUtil2.setRandom(new Random());
	}

	@Test
	void picksEachItemInProportionToItsWeight() {
		FixedRandom random = new FixedRandom();
		MathUtil2.setRandom(random);
		WeightedList<String> list = new WeightedList<String>().add("heavy", 3).add("light", 1);
		// The total is the sum of the weights, 3 + 1.
		assertEquals(4, list.totalWeight);
		random.value = 0.99f; // mark 3: the last quarter
		assertEquals("light", list.pickWeighted());
		random.value = 0.74f; // mark 2
		// 0.74 × 4 = 2.96, which is still below heavy's weight of 3.
		assertEquals("heavy", list.pickWeighted());
		random.value = 0f;
		assertEquals("heavy", list.pickWeighted());
	}

	@Test
	void removedItemsAreNoLongerPicked() {
		FixedRandom random = new FixedRandom();
		MathUtil2.setRandom(random);
		WeightedList<String> list = new WeightedList<String>().add("a", 2).add("b", 2);
		list.remove("a");
		// Removing a takes its weight of 2 off the total of 4.
		assertEquals(2, list.totalWeight);
		random.value = 0.9f;
		// Only b is left, so any float picks it.
		assertEquals("b", list.pickWeighted());
		list.remove("b");
		// With no items left, the pick gives null rather than throwing.
		assertNull(list.pickWeighted());
	}
}
