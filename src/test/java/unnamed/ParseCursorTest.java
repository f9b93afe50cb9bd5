/*
 * Drives ParseCursor over a word the way the word transformer does. Each advance applies the first
 * CharUtils rule matching at the current position, moves the position on and widens the
 * ExpressionSet of alternative TaggedText results. The second test checks CharUtils contexts,
 * which use bracket classes and the anchors ^ and $ before and after the matched text.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class ParseCursorTest {

	// any language (the word lists of the languages stop at their hidden resource names)
	static final Maybe ANY = new NoneOption();

	static TaggedText any(String text) {
		return new TaggedText(text, ANY);
	}

	/** Applies the rules to the word from start to end, as the word transformer does. */
	static Set<String> apply(List<CharUtils> rules, String word, Maybe languages) {
		// The result starts as a set with a single member for the given languages.
		ExpressionSet result = ExpressionSet.ofSingle(languages);
		CharSequence input = new CharSequenceMatrix(word, new CharSequence[word.length()][word.length()]);
		int pos = 0;
		// The loop ends only because each advance moves the position forward; a cursor that stayed
		// put would loop forever.
		while (pos < input.length()) {
			ParseCursor cursor = new ParseCursor(rules, input, result, pos).advance();
			pos = cursor.getPosition();
			result = cursor.getResult();
		}
		Set<String> texts = new HashSet<String>();
		for (TaggedText t : result.getMembers()) {
			texts.add(t.getText().toString());
		}
		return texts;
	}

	@Test
	void theFirstMatchingRuleGivesThePhonemesOfEachPlace() {
		List<CharUtils> rules = List.of(
				new CharUtils("ch", "", "", any("x")),
				new CharUtils("c", "", "", any("k")),
				new CharUtils("a", "", "", new TaggedTextHolder(List.of(any("a"), any("o")))));
		// In "chac", "ch" is listed before "c", so it wins and gives x; "a" yields a or o,
		// doubling the results, and the last "c" gives k.
		assertEquals(Set.of("xak", "xok"), apply(rules, "chac", ANY));
		// a character no rule matches is passed over
		assertEquals(Set.of("k"), apply(rules, "cz", ANY));
	}

	@Test
	void contextsAnchorTheRuleToItsNeighbours() {
		CharUtils between = new CharUtils("s", "[aeiou]", "[aeiou]", any("z"));
		// In "rose", the s at 2 sits between o and e; in "sea" nothing precedes the s, and in
		// "ask" a k follows it.
		assertTrue(between.matchesAt("rose", 2));
		assertFalse(between.matchesAt("sea", 0));
		assertFalse(between.matchesAt("ask", 1));

		CharUtils atStart = new CharUtils("k", "^", "", any(""));
		// "^" ties the rule to the start of the word, so the k at 0 in "knee" matches and the k at
		// 2 in "ink" does not.
		assertTrue(atStart.matchesAt("knee", 0));
		assertFalse(atStart.matchesAt("ink", 2));

		CharUtils notBeforeVowel = new CharUtils("g", "", "[^aeiou]", any("k"));
		// In "egg", a g follows the g at 1; in "ago", the o after the g is a vowel.
		assertTrue(notBeforeVowel.matchesAt("egg", 1));
		assertFalse(notBeforeVowel.matchesAt("ago", 1));

		CharUtils afterSuffix = new CharUtils("e", "ch", "$", any(""));
		// In "niche", the e at 4 follows "ch" and ends the word; in "chef", the e at 2 follows
		// "ch" but an f comes after it.
		assertTrue(afterSuffix.matchesAt("niche", 4));
		assertFalse(afterSuffix.matchesAt("chef", 2));
	}
}
