package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class FirstCharMatcherTest {

	@Test
	void firstCharacterIsLookedUpInTheSet() {
		CharMatcher in = new FirstCharMatcher("aeiou", true);
		assertTrue(in.matches("olive"));
		assertFalse(in.matches("pear"));
		// An empty string has no first character and does not match.
		assertFalse(in.matches(""));
		// the flag gives the answer wanted for a character of the set
		CharMatcher notIn = new FirstCharMatcher("aeiou", false);
		assertTrue(notIn.matches("pear"));
		assertFalse(notIn.matches("olive"));
	}
}
