package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * The number of days between two serial days in a year of twelve months of
 * 30 days. The optional third operand, true, takes the European rule (a 31st
 * counts as the 30th); else the American one, where also the last day of
 * February counts as the 30th of the starting month and an ending 31st after
 * a start on the 30th counts as the 30th.
 */
public final class Slot220Function implements TileCombiner {

	public FileEntry combine(FileEntry[] args, int row, int column) {
		if (args.length < 2 || args.length > 3) {
			return MarkerType2.MEDIUM;
		}
		try {
			// The serials are cut to whole days, which drops any time of day.
			int start = (int) AbstractFunction.evaluateDouble(args[0], row, column);
			int end = (int) AbstractFunction.evaluateDouble(args[1], row, column);
			boolean european = false;
			if (args.length == 3) {
				Boolean b = ScriptConversions.toBoolean(ScriptConversions.getValueOf(args[2], row, column), false);
				european = b != null && b.booleanValue();
			}
			return new ConstantExpression(days360(calendar(start), calendar(end), european));
		} catch (ParseFailure e) {
			return e.getErrorCode();
		}
	}

	private static Calendar calendar(int serial) {
		Date date = CalendarHelper.toDate(serial, false);
		Calendar cal = new GregorianCalendar();
		cal.setTime(date);
		return cal;
	}

	private static int days360(Calendar start, Calendar end, boolean european) {
		DateStamp from = new DateStamp(start);
		DateStamp to = new DateStamp(end);
		int d1 = from.day;
		int d2 = to.day;
		if (european) {
			// European rule: a 31st on either side counts as the 30th.
			d1 = Math.min(d1, 30);
			d2 = Math.min(d2, 30);
		} else {
			// Order matters: the end's February test needs the unchanged start, and the end's 31st
			// rule reads the start's day after it has become 30.
			boolean startLastOfFebruary = isLastOfFebruary(start);
			if (startLastOfFebruary && isLastOfFebruary(end)) {
				d2 = 30;
			}
			if (startLastOfFebruary || d1 == 31) {
				d1 = 30;
			}
			if (d2 == 31 && d1 >= 30) {
				d2 = 30;
			}
		}
		// Example: Jan 31 to Mar 1, American rule: d1 30, d2 1, 2 * 30 + 1 - 30 = 31.
		return (to.year - from.year) * 360 + (to.month - from.month) * 30 + d2 - d1;
	}

	/**
	 * True on Feb 28 in common years and on Feb 29 in leap years.
	 */
	private static boolean isLastOfFebruary(Calendar cal) {
		return cal.get(Calendar.MONTH) == Calendar.FEBRUARY
				&& cal.get(Calendar.DAY_OF_MONTH) == cal.getActualMaximum(Calendar.DAY_OF_MONTH);
	}
}
