/*
 * Checks the functions that take a day serial and give its year, month or day of month, including
 * fractional days, serial 0 and a negative serial.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class DateComponentFunctionTest {

	/**
	 * The serial is wrapped as the single argument and the numeric result unwrapped; an
	 * error-marker answer would fail the cast.
	 */
	private static double call(TileCombiner f, double serial) {
		return ((ConstantExpression) f.combine(new FileEntry[] { new ConstantExpression(serial) }, 0, 0)).getValue();
	}

	@Test
	void readsYearMonthAndDayOfASerialDate() {
		// 43831 is 1 January 2020, 59 is 28 February 1900, 61 is 1 March 1900
		assertEquals(2020, call(DateComponentFunction.YEAR, 43831.75), 0);
		assertEquals(1, call(DateComponentFunction.MONTH, 43831), 0);
		assertEquals(1, call(DateComponentFunction.DAY_OF_MONTH, 43831), 0);
		assertEquals(28, call(DateComponentFunction.DAY_OF_MONTH, 59), 0);
		assertEquals(3, call(DateComponentFunction.MONTH, 61), 0);
	}

	@Test
	void dayZeroAndNegativeSerials() {
		assertEquals(1900, call(DateComponentFunction.YEAR, 0), 0);
		// Serial 0 reads as year 1900 but day of month 0.
		assertEquals(0, call(DateComponentFunction.DAY_OF_MONTH, 0), 0);
		assertSame(MarkerType2.WIDE,
				DateComponentFunction.YEAR.combine(new FileEntry[] { new ConstantExpression(-1) }, 0, 0));
	}
}
