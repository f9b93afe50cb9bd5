/*
 * Evaluates to a constant expression holding the current time; the row and column arguments are
 * not used.
 */
package unnamed;

import java.util.Date;

public final class TimestampSource extends TimestampSourceBase {
	
	public FileEntry evaluate(int srcRow, int srcColumn) {
        Date now = new Date(System.currentTimeMillis());
        return new ConstantExpression(CalendarHelper.toValue(now));
    }
}
