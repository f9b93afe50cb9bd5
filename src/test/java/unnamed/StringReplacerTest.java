/*
 * Tests the text replacement function: it replaces every occurrence, or only the nth when a fourth
 * argument is given, and reports a bad occurrence number or too few arguments as a marker value.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class StringReplacerTest {

	/**
	 * Calls combine on the given operands with both int arguments at 0.
	 */
	private static FileEntry call(FileEntry... args) {
		return new StringReplacer().combine(args, 0, 0);
	}

	private static FileEntry s(String text) {
		return new StringValue(text);
	}

	@Test
	void replacesAllOrOnlyTheNthOccurrence() {
		assertEquals("b-b-b", ((StringValue) call(s("a-a-a"), s("a"), s("b"))).getString());
		// Occurrence 2 replaces only the middle a.
		assertEquals("a-b-a", ((StringValue) call(s("a-a-a"), s("a"), s("b"), new ConstantExpression(2))).getString());
		// There are only three occurrences, so asking for the fourth leaves the text unchanged.
		assertEquals("a-a-a", ((StringValue) call(s("a-a-a"), s("a"), s("b"), new ConstantExpression(4))).getString());
		// Number operands are matched as text: the 2 in "a2" becomes 1.
		assertEquals("a1", ((StringValue) call(s("a2"), new ConstantExpression(2), new ConstantExpression(1))).getString());
		// An empty search text changes nothing.
		assertEquals("abc", ((StringValue) call(s("abc"), s(""), s("x"))).getString());
	}

	@Test
	void badOccurrenceOrArgumentCount() {
		// Occurrence 0 and a call with only two arguments both give the MEDIUM marker.
		assertSame(MarkerType2.MEDIUM, call(s("a"), s("a"), s("b"), new ConstantExpression(0)));
		assertSame(MarkerType2.MEDIUM, call(s("a"), s("a")));
	}
}
