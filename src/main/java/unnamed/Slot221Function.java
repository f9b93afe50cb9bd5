package unnamed;

import java.util.GregorianCalendar;

/**
 * The serial day number of today.
 */
public final class Slot221Function extends DefaultValueProvider {

	public FileEntry createDefault(int row, int column) {
		// Built from the current time in the default time zone.
		return new ConstantExpression(CalendarHelper.toRawTime(new GregorianCalendar(), false));
	}
}
