/*
 * Checks that PrefixCharMatcher matches a text of exactly one character by whether that character
 * is in its set, with the flag choosing membership or its absence.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PrefixCharMatcherTest {

	@Test
	void onlyASingleCharacterIsLookedUpInTheSet() {
		CharMatcher in = new PrefixCharMatcher("aeiou", true);
		assertTrue(in.matches("e"));
		assertFalse(in.matches("x"));
		// the whole text must be that one character
		assertFalse(in.matches("ea"));
		assertFalse(in.matches(""));
		CharMatcher notIn = new PrefixCharMatcher("aeiou", false);
		assertTrue(notIn.matches("x"));
		assertFalse(notIn.matches("e"));
	}
}
