/*
 * Checks that TypedVisitor hands only values of its class to handleTyped and answers false for
 * other types and for null. writeEntry describes a value of its class through handleTyped and any
 * other value plainly.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TypedVisitorTest {

	/** Matches strings of three letters; a mismatch names the length. */
	private static final TypedVisitor<String> THREE_LETTERS = new TypedVisitor<String>(String.class) {
		@Override
		public boolean handleTyped(String value, Description description) {
			// The length is appended before the check, so a mismatch described through this method
			// reads as that length, 4 for abcd.
			description.appendValue(value.length());
			return value.length() == 3;
		}

		public void describeTo(Description description) {
			description.appendText("three");
		}
	};

	@Test
	void onlyValuesOfItsTypeReachTheCheck() {
		assertTrue(THREE_LETTERS.matches("abc"));
		assertFalse(THREE_LETTERS.matches("abcd"));
		assertFalse(THREE_LETTERS.matches(3));
		// null is not of the class and fails like the Integer 3.
		assertFalse(THREE_LETTERS.matches(null));

		Description typed = new Description();
		THREE_LETTERS.writeEntry("abcd", typed);
		assertEquals("4", typed.toString());
		// a value of another type is described as it is
		Description other = new Description();
		// 12 is not a String, so it is written as its own text rather than as a length.
		THREE_LETTERS.writeEntry(12, other);
		assertEquals("12", other.toString());
	}
}
