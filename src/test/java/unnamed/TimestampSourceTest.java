/*
 * Checks that TimestampSource with no operands yields the current moment as a serial number, whose
 * whole part counts days and whose fraction is the time of day, and that any operand gives MEDIUM
 * instead.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;

import org.junit.jupiter.api.Test;

class TimestampSourceTest {

	@Test
	void nowIsTodaysSerialDayWithTheTimeAsFraction() {
		FileEntry now = new TimestampSource().combine(new FileEntry[0], 0, 0);
		double serial = ((ConstantExpression) now).getValue();
		// after February 1900 the serial day counts from 30 December 1899
		assertEquals(ChronoUnit.DAYS.between(LocalDate.of(1899, 12, 30), LocalDate.now()), Math.floor(serial), 0);
		// The fraction is seconds since midnight over 86400; five seconds of tolerance allow for
		// the clock moving between the calls.
		assertEquals(LocalTime.now().toSecondOfDay() / 86400.0, serial - Math.floor(serial), 5.0 / 86400);
		assertTrue(serial > 43831);
		// Feeding the value back into DateComponentFunction.YEAR must give this year, so both use
		// the same day numbering.
		assertEquals(LocalDate.now().getYear(),
				((ConstantExpression) DateComponentFunction.YEAR.combine(new FileEntry[] { now }, 0, 0)).getValue(), 0);
	}

	@Test
	void takesNoOperands() {
		assertSame(MarkerType2.MEDIUM, new TimestampSource().combine(new FileEntry[] { new ConstantExpression(1) }, 0, 0));
	}
}
