package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Converts between dates and serial day numbers: day 1 is 1 January 1900 (day 60 stands for
 * the 29 February 1900 of the old spreadsheets), or day 0 is 1 January 1904 when the 1904 system is used.
 */
public class CalendarBase {

	private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

	protected CalendarBase() {
	}

	/**
	 * @return the serial day number of the calendar's day
	 */
	public static int toRawTime(Calendar cal, boolean use1904) {
		// Rebuilt from year, month and day alone so the time of day cannot move the count.
		Calendar day = new GregorianCalendar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
				cal.get(Calendar.DAY_OF_MONTH));
		Calendar start = use1904 ? new GregorianCalendar(1904, Calendar.JANUARY, 1)
				: new GregorianCalendar(1899, Calendar.DECEMBER, 31);
		// DST offsets are added back and the result rounded, so a day shortened or lengthened by
		// daylight saving still counts as one.
		long days = Math.round((double) (day.getTimeInMillis() + day.get(Calendar.DST_OFFSET)
				- start.getTimeInMillis() - start.get(Calendar.DST_OFFSET)) / DAY_MILLIS);
		// 1 March 1900 is 60 days after the start and becomes serial 61, leaving 60 for the 29
		// February.
		if (!use1904 && days >= 60) {
			days++;
		}
		return (int) days;
	}

	/**
	 * @return the midnight that starts the given serial day
	 */
	public static Date toDate(int serialDay, boolean use1904) {
		Calendar cal;
		if (use1904) {
			cal = new GregorianCalendar(1904, Calendar.JANUARY, 1);
			cal.add(Calendar.DAY_OF_MONTH, serialDay);
		} else {
			cal = new GregorianCalendar(1899, Calendar.DECEMBER, 31);
			// Undoes that skip: serials 60 and 61 both land on 1 March 1900.
			cal.add(Calendar.DAY_OF_MONTH, serialDay < 61 ? serialDay : serialDay - 1);
		}
		return cal.getTime();
	}

	/**
	 * @return the serial day number of the date, with the time of day as fraction
	 */
	public static double toValue(Date date) {
		Calendar cal = new GregorianCalendar();
		cal.setTime(date);
		double fraction = ((cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE)) * 60
				+ cal.get(Calendar.SECOND)) * 1000 + cal.get(Calendar.MILLISECOND);
		// Always counts in the 1900 system.
		return toRawTime(cal, false) + fraction / DAY_MILLIS;
	}
}
