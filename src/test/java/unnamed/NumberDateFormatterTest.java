/*
 * Formats a serial day number with a date pattern through NumberDateFormatter.combine. An unusable
 * pattern, a value that is not a number, or a missing pattern gives MEDIUM.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class NumberDateFormatterTest {

	private static FileEntry call(FileEntry... args) {
		return new NumberDateFormatter().combine(args, 0, 0);
	}

	/**
	 * The fraction .75 of a day is 18:00, which the HH:mm part of the pattern shows.
	 */
	@Test
	void formatsASerialDayWithADatePattern() {
		// 43831.75 is 1 January 2020, 18:00
		assertEquals("2020-01-01 18:00", ((StringValue) call(new ConstantExpression(43831.75),
				new StringValue("yyyy-MM-dd HH:mm"))).getString());
	}

	@Test
	void badPatternsAndOperands() {
		// bad pattern q can't be used as a date pattern, x is not a number, and a single operand
		// has no pattern at all.
		assertSame(MarkerType2.MEDIUM, call(new ConstantExpression(1), new StringValue("bad pattern q")));
		assertSame(MarkerType2.MEDIUM, call(new StringValue("x"), new StringValue("yyyy")));
		assertSame(MarkerType2.MEDIUM, call(new ConstantExpression(1)));
	}
}
