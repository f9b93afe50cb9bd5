/*
 * Checks IndexOfFunction: with true it matches case exactly and with false it ignores case.
 * Positions are one-based and a third argument sets the start. A failed search, a start of 0, or a
 * single argument yields MarkerType2.MEDIUM.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class IndexOfFunctionTest {

	private static FileEntry s(String text) {
		return new StringValue(text);
	}

	@Test
	void findsOneBasedPositionWithOrWithoutCase() {
		IndexOfFunction find = new IndexOfFunction(true);
		IndexOfFunction search = new IndexOfFunction(false);
		assertEquals(3.0, ((ConstantExpression) find.evaluateBinary(0, 0, s("c"), s("abcabc"))).getValue(), 0);
		// Starting at position 4 skips the first c at 3 and finds the second c at 6.
		assertEquals(6.0, ((ConstantExpression) find.evaluateTernary(0, 0, s("c"), s("abcabc"),
				new ConstantExpression(4))).getValue(), 0);
		assertEquals(2.0, ((ConstantExpression) search.evaluateBinary(0, 0, s("B"), s("abc"))).getValue(), 0);
		assertSame(MarkerType2.MEDIUM, find.evaluateBinary(0, 0, s("B"), s("abc")));
		assertSame(MarkerType2.MEDIUM, find.evaluateTernary(0, 0, s("a"), s("abc"), new ConstantExpression(0)));
		assertSame(MarkerType2.MEDIUM, find.applyToArguments(new FileEntry[] { s("a") }, 0, 0));
	}
}
