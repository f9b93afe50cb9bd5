/*
 * Republishes CalendarBase.toRawTime as a public static call, passing both arguments through
 * unchanged.
 */
package unnamed;

import java.util.Calendar;

public class CalendarHelper extends CalendarBase {
    public static int toRawTime(Calendar cal, boolean shiftYear) {
        return CalendarBase.toRawTime(cal, shiftYear);
    }
}
