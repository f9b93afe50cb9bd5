package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * The serial day number of a year, month and day. A year below 1900 counts
 * from 1900; months and days out of their range carry over into the next or
 * previous ones. A year outside 0..9999, or a day before the first, is a
 * number error.
 */
public final class DateFunction implements TileCombiner {

	public FileEntry combine(FileEntry[] args, int row, int column) {
		// A wrong argument count gives an error value, not an exception.
		if (args.length != 3) {
			return MarkerType2.MEDIUM;
		}
		int serial;
		try {
			// Floor, not truncation: 2.7 gives 2 and -0.5 gives -1.
			int year = (int) Math.floor(AbstractFunction.evaluateDouble(args[0], row, column));
			int month = (int) Math.floor(AbstractFunction.evaluateDouble(args[1], row, column));
			int day = (int) Math.floor(AbstractFunction.evaluateDouble(args[2], row, column));
			// The range is checked before the 1900 shift, so 0..1899 become 1900..3799.
			if (year < 0 || year > 9999) {
				throw new ParseFailure(MarkerType2.WIDE);
			}
			if (year < 1900) {
				year += 1900;
			}
			// Adding months, then days, to January 1 lets overflow carry: year 2000, month 14, day
			// 0 gives February 1 2001 less one day, January 31 2001.
			Calendar cal = new GregorianCalendar(year, Calendar.JANUARY, 1);
			cal.add(Calendar.MONTH, month - 1);
			cal.add(Calendar.DAY_OF_MONTH, day - 1);
			serial = CalendarHelper.toRawTime(cal, false);
			// A negative serial is a date before the first day.
			if (serial < 0) {
				throw new ParseFailure(MarkerType2.WIDE);
			}
		} catch (ParseFailure e) {
			return e.getErrorCode();
		}
		return new ConstantExpression(serial);
	}
}
