/*
 * Checks MatchSelector.combine, which takes its first operand as a one-based index into the
 * operands after it. An index of 0 or one past the last choice, or a call with no choices, gives
 * MEDIUM, and an error value in the index place is returned as it is.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class MatchSelectorTest {

	/**
	 * Passes the operands with both trailing int arguments set to zero.
	 */
	private static FileEntry call(FileEntry... args) {
		return new MatchSelector().combine(args, 0, 0);
	}

	private static final FileEntry A = new StringValue("a");
	private static final FileEntry B = new StringValue("b");

	@Test
	void theFirstOperandPicksOneOfTheOthers() {
		// 2 picks the second choice, B; below, the string 1.9 is read as a number and cut to 1,
		// which picks A.
		assertEquals("b", ((StringValue) call(new ConstantExpression(2), A, B)).getString());
		// the index is cut to a whole number
		assertEquals("a", ((StringValue) call(new StringValue("1.9"), A, B)).getString());
	}

	@Test
	void indexesOutsideTheChoicesAndErrors() {
		// With two choices only 1 and 2 are valid, so 0 and 3 both fall outside.
		assertSame(MarkerType2.MEDIUM, call(new ConstantExpression(0), A, B));
		assertSame(MarkerType2.MEDIUM, call(new ConstantExpression(3), A, B));
		assertSame(MarkerType2.MEDIUM, call(new ConstantExpression(1)));
		// MAXIMUM in the index place comes back unchanged rather than being turned into MEDIUM.
		assertSame(MarkerType2.MAXIMUM, call(MarkerType2.MAXIMUM, A, B));
	}
}
