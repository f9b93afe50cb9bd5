/*
 * Checks a matcher built by AllPredicate.all that needs each of its matchers, how it is described,
 * and the two null-aware matchers.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class AllPredicateTest {

	@Test
	void matchesOnlyWhenEveryMatcherMatches() {
		ItemMatcher<Object> numberAndNotNull = AllPredicate.all(
				InstanceOfMatcher.instanceOfUnchecked(Number.class), NullAwareFactory.nullSafe());
		assertTrue(numberAndNotNull.matches(5));
		assertFalse(numberAndNotNull.matches("5"));
		assertFalse(numberAndNotNull.matches(null));
	}

	@Test
	void describesEachMatcherInTurn() {
		ItemMatcher<Object> both = AllPredicate.all(
				InstanceOfMatcher.instanceOfUnchecked(Integer.class), InstanceOfMatcher.instanceOfUnchecked(Comparable.class));
		// The description is the two matchers' descriptions joined with no separator, in the order
		// given.
		assertEquals(Integer.class.getName() + Comparable.class.getName(), Describer.describe(both));
	}

	@Test
	void nullMatchersTellNullFromValues() {
		// empty matches null but not the empty string, while nullSafe accepts the empty string.
		assertTrue(NullAwareFactory.empty().matches(null));
		assertFalse(NullAwareFactory.empty().matches(""));
		assertTrue(NullAwareFactory.nullSafe().matches(""));
	}
}
