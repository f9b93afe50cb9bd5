/*
 * Tests that an Assertion runs a matcher against its value and writes to its Description only when
 * the check fails. It also tests that map passes the value and sink on to a new Assertion, and
 * that an empty Assertion fails every check, even after it is mapped.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class AssertionTest {

	@Test
	void failedCheckWritesNameAndMismatch() {
		Description sink = new Description();
		Assertion<Object> value = Assertion.of((Object) 7, sink);
		assertTrue(value.check(InstanceOfMatcher.instanceOfUnchecked(Integer.class), "first"));
		// A passing check leaves the sink untouched.
		assertEquals("", sink.toString());
		assertFalse(value.check(InstanceOfMatcher.instanceOfUnchecked(String.class), "second"));
		// The check name, the value and the expected class name are written one after another with
		// no separators between them.
		assertEquals("second" + "7" + Integer.class.getName(), sink.toString());
	}

	@Test
	void mapCarriesTheValueAndEmptyNeverMatches() {
		Description sink = new Description();
		Assertion<Integer> length = Assertion.of("abc", sink).map((s, d) -> Assertion.of(s.length(), d));
		// Mapping "abc" to its length gives an assertion on 3.
		assertTrue(length.check(ValueMatchers.equalTo(3)));
		Assertion<Object> empty = Assertion.empty();
		assertFalse(empty.check(NullAwareFactory.empty()));
		assertFalse(empty.map((o, d) -> Assertion.of(o, d)).check(NullAwareFactory.empty()));
	}
}
