/*
 * Checks ModeFunction.combine: the value repeated most wins, and among equal counts the one seen
 * first wins. Input without any repeat, a boolean operand or an error operand gives a marker value
 * instead.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class ModeFunctionTest {

	private static FileEntry n(double d) {
		return new ConstantExpression(d);
	}

	@Test
	void givesTheFirstMostFrequentNumber() {
		// 3 and 2 both occur twice; 3 is returned because it occurs first.
		FileEntry mode = new ModeFunction().combine(new FileEntry[] { n(1), n(3), n(2), n(3), n(2) }, 0, 0);
		assertEquals(3.0, ((ConstantExpression) mode).getValue(), 0);
	}

	@Test
	void noRepeatOrNonNumbersAreErrors() {
		ModeFunction mode = new ModeFunction();
		assertSame(MarkerType2.MAXIMUM, mode.combine(new FileEntry[] { n(1), n(2) }, 0, 0));
		// A boolean among the numbers gives MEDIUM, an error operand is passed back as it is, and
		// numbers that never repeat give MAXIMUM.
		assertSame(MarkerType2.MEDIUM, mode.combine(new FileEntry[] { n(1), n(1), BoolValue.TRUE }, 0, 0));
		assertSame(MarkerType2.SHORT, mode.combine(new FileEntry[] { n(1), MarkerType2.SHORT }, 0, 0));
	}
}
