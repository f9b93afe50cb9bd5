/*
 * Checks InstanceOfMatcher: a primitive class matches values boxed in its wrapper, so int matches
 * 3 but not 3L. Null never matches. The mismatch text is the value followed by its class name,
 * here abc then java.lang.String.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class InstanceOfMatcherTest {

	@Test
	void primitiveTypesMatchTheirWrappers() {
		assertTrue(InstanceOfMatcher.instanceOf(int.class).matches(3));
		assertTrue(InstanceOfMatcher.instanceOf(double.class).matches(3.5));
		assertFalse(InstanceOfMatcher.instanceOf(int.class).matches(3L));
	}

	@Test
	void nullNeverMatchesAndMismatchNamesTheActualClass() {
		ItemMatcher<Object> matcher = InstanceOfMatcher.instanceOfUnchecked(Number.class);
		assertFalse(matcher.matches(null));
		Description mismatch = new Description();
		matcher.writeEntry("abc", mismatch);
		assertEquals("abc" + String.class.getName(), mismatch.toString());
	}
}
