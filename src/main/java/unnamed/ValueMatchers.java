/*
 * Equality matcher: matches compares a candidate with the stored value through areEqual, which
 * recurses into arrays so that nested arrays are compared by content. equalTo is the factory.
 */
package unnamed;

import java.lang.reflect.Array;

/**
 * Matches objects equal to a given one; arrays are compared element by element.
 */
public final class ValueMatchers<T> extends AbstractSerializer<T> {

	private final Object expected;

	public ValueMatchers(T expected) {
		this.expected = expected;
	}

	public boolean matches(Object actual) {
		return areEqual(actual, expected);
	}

	public void describeTo(Description description) {
		description.appendValue(expected);
	}

	/**
	 * Null equals only null. Content comparison applies only when both sides are arrays; otherwise
	 * equals decides.
	 */
	private static boolean areEqual(Object actual, Object expected) {
		if (actual == null) {
			return expected == null;
		}
		// Example: int[]{1,2} against int[]{1,2} goes to areArraysEqual and matches, where plain
		// equals would compare identity.
		if (expected != null && actual.getClass().isArray() && expected.getClass().isArray()) {
			return areArraysEqual(actual, expected);
		}
		return actual.equals(expected);
	}

	private static boolean areArraysEqual(Object actual, Object expected) {
		int length = Array.getLength(actual);
		if (length != Array.getLength(expected)) {
			return false;
		}
		for (int i = 0; i < length; i++) {
			// Array.get boxes primitive elements, so int elements compare as Integers.
			if (!areEqual(Array.get(actual, i), Array.get(expected, i))) {
				return false;
			}
		}
		return true;
	}

	@ErrorLogger
	public static <T> ItemMatcher<T> equalTo(T operand) {
		return new ValueMatchers<T>(operand);
	}
}
