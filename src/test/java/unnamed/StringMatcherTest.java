/*
 * Checks that StringMatcher accepts only text equal to its string, given as a String or a
 * StringBuilder, while PatternMatcher and StringMatcher2 accept any text that starts with it.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StringMatcherTest {

	@Test
	void theWholeTextOrItsStartIsCompared() {
		CharMatcher whole = new StringMatcher("ch");
		assertTrue(whole.matches("ch"));
		assertFalse(whole.matches("che"));
		assertTrue(whole.matches(new StringBuilder("ch")));
		// the start of the text
		for (CharMatcher start : new CharMatcher[] { new PatternMatcher("ch"), new StringMatcher2("ch") }) {
			assertTrue(start.matches("che"));
			assertTrue(start.matches("ch"));
			assertFalse(start.matches("c"));
			// A match in the middle doesn't count.
			assertFalse(start.matches("ech"));
		}
	}
}
