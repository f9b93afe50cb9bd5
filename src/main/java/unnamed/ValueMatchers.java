package unnamed;

import java.util.Arrays;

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

	private static boolean areEqual(Object actual, Object expected) {
		if (actual == null) {
			return expected == null;
		}
		if (expected != null && actual.getClass().isArray() && expected.getClass().isArray()) {
			return Arrays.deepEquals(new Object[] { actual }, new Object[] { expected });
		}
		return actual.equals(expected);
	}

	@ErrorLogger
	public static <T> ItemMatcher<T> equalTo(T operand) {
		return new ValueMatchers<T>(operand);
	}
}
