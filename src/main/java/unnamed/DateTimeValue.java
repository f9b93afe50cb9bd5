/*
 * Holds the calendar fields of a date-time, filled by setters, by DateTimeConverter parsing a
 * string, or from a Calendar or Date. Most setters clamp their input. The date setters mark the
 * date as set, while the time and zone setters mark the value dirty. getCalendar rebuilds a
 * Gregorian calendar from the fields, and compareTo uses it to order values by milliseconds and
 * then by nanos.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Holds a date and time with an optional time zone.
 */
public class DateTimeValue implements DateTimeAccessor {

    private int year = 0;
    private int month = 0;
    private int day = 0;
    private int hour = 0;
    private int minute = 0;
    private int second = 0;
    /**
     * Sub-second part in nanoseconds. The constructors fill it from milliseconds, so a Calendar or
     * Date gives only millisecond precision.
     */
    private int nanos;
    private TimeZone timeZone = null;
    private boolean dateSet = false;
    /**
     * Set by the time-of-day, nanos and zone setters and by the Calendar and Date constructors,
     * but never by the date setters. isFlagged reports it.
     */
    private boolean dirty = false;
    private boolean timeZoneSet = false;  // is a tz offset set?

    // create an uninitialized datetime
    public DateTimeValue() {
    }


    /**
     * Clamps the absolute value to 59.
     *
     * @param minute
     */
    @Override
    public void setMinute(int minute) {
        // The sign is dropped before clamping, so -75 becomes 75 and then 59.
        this.minute = Math.min(Math.abs(minute), 59);
        this.dirty = true;
    }

    @Override
    public boolean isFlagged() {
        return this.dirty;
    }

    @Override
    public int getSecond() {
        return second;
    }

    @Override
    public boolean isDateSet() {
        return dateSet;
    }

    /**
     * @param nanos
     */
    @Override
    public void setNanos(int nanos) {
        this.nanos = nanos;
        this.dirty = true;
    }

    /**
     * Clamps the absolute value to 23.
     *
     * @param hour
     */
    @Override
    public void setHour(int hour) {
        // For example, -5 is stored as 5 and 30 as 23.
        this.hour = Math.min(Math.abs(hour), 23);
        this.dirty = true;
    }

    @Override
    public String toString() {
        return getLabel();
    }

    @Override
    public int getDay() {
        return day;
    }

    @Override
    public void setMonth(int month) {
        // Months are clamped, not made absolute: 0 or -3 become 1, and 13 becomes 12.
        if (month < 1) {
            this.month = 1;
        } else if (month > 12) {
            this.month = 12;
        } else {
            this.month = month;
        }
        this.dateSet = true;
    }

    @Override
    public void setSecond(int second) {
        this.second = Math.min(Math.abs(second), 59);
        this.dirty = true;
    }

    @Override
    public int getNanos() {
        return nanos;
    }

    @Override
    public void setTimeZone(final TimeZone zone) {
        this.timeZone = zone;
        this.dirty = true;
        this.timeZoneSet = true;
    }

    @Override
    public void setDay(int day) {
        // Clamped to 1..31 without regard to the month or year.
        if (day < 1) {
            this.day = 1;
        } else if (day > 31) {
            this.day = 31;
        } else {
            this.day = day;
        }
        this.dateSet = true;
    }

    public DateTimeValue(final String lit) throws ErrorCodeException2 {
        // DateTimeConverter.parse fills this object's fields. A parse failure propagates as
        // ErrorCodeException2.
        DateTimeConverter.parse(lit, this);
    }

    /**
     * Clamps the absolute value to 9999.
     */
    @Override
    public void setYear(int year) {
        // The range is 0..9999, and -44 is stored as 44.
        this.year = Math.min(Math.abs(year), 9999);
        this.dateSet = true;
    }

    @Override
    public boolean hasTimeZone() {
        return timeZoneSet;
    }

    public DateTimeValue(final Calendar cal) {
        final Date date = cal.getTime();
        final TimeZone tz = cal.getTimeZone();
        final GregorianCalendar gc = (GregorianCalendar) Calendar.getInstance(Locale.US);
        // Moving the Gregorian cutover to the earliest instant makes every date follow Gregorian
        // rules, as getCalendar does.
        gc.setGregorianChange(new Date(Long.MIN_VALUE));
        // The zone is set before the time, so the fields read back are local to the source
        // calendar's zone.
        gc.setTimeZone(tz);
        gc.setTime(date);
        this.year = gc.get(Calendar.YEAR);
        this.month = gc.get(Calendar.MONTH) + 1; // Calendar months start at 0
        this.day = gc.get(Calendar.DAY_OF_MONTH);
        this.hour = gc.get(Calendar.HOUR_OF_DAY);
        this.minute = gc.get(Calendar.MINUTE);
        this.second = gc.get(Calendar.SECOND);
        this.nanos = gc.get(Calendar.MILLISECOND) * 1000000;
        this.timeZone = gc.getTimeZone();
        this.timeZoneSet = true;
        this.dirty = true;
        this.dateSet = true;
    }

    /**
     * Constructs a datetime from a date in the given time zone
     *
     * @param time
     */
    public DateTimeValue(final Date time, final TimeZone tz) {
        // This calendar keeps the default Julian-Gregorian cutover, unlike the Calendar-based
        // constructor.
        final GregorianCalendar gc = new GregorianCalendar(tz);
        gc.setTime(time);
        this.year = gc.get(Calendar.YEAR);
        this.month = gc.get(Calendar.MONTH) + 1; // Calendar months start at 0
        this.day = gc.get(Calendar.DAY_OF_MONTH);
        this.hour = gc.get(Calendar.HOUR_OF_DAY);
        this.minute = gc.get(Calendar.MINUTE);
        this.second = gc.get(Calendar.SECOND);
        this.nanos = gc.get(Calendar.MILLISECOND) * 1000000;
        this.timeZone = tz;
        this.timeZoneSet = true;
        this.dirty = true;
        this.dateSet = true;
    }

    @Override
    public int compareTo(Object other) {
        // compare to the millis value with time[s]
        long diff = this.getCalendar().getTimeInMillis() - ((DateTimeAccessor) other).getCalendar().getTimeInMillis();
        // The argument must be a DateTimeAccessor, or the casts throw ClassCastException. signum
        // reduces the long difference to -1, 0 or 1, so a gap of 5000000000 ms still yields 1.
        if (diff != 0) {
            return (int) Math.signum(diff);
        }

        // equal millis: compare the nanos
        diff = this.nanos - ((DateTimeAccessor) other).getNanos();
        // Equal millis fall back to comparing nanos, so 300 against 700 gives -1.
        return (int) Math.signum(diff);
    }

    /**
     * @return
     */
    @Override
    public int getYear() {
        return year;
    }

    @Override
    public int getCount() {
        // Returns the hour field.
        return hour;
    }

    @Override
    public int getMinute() {
        return minute;
    }

    @Override
    public TimeZone getZone() {
        return timeZone;
    }

    /**
     * Returns human readable representation
     *
     * @return
     */
    @Override
    public String getLabel() {
        return DateTimeConverter.format(this);
    }

    @Override
    public int getMonth() {
        return month;
    }

    @Override
    public Calendar getCalendar() {
        // A new calendar is built on each call. Without a set zone, it stays in the default zone.
        final GregorianCalendar cal = (GregorianCalendar) Calendar.getInstance(Locale.US);
        cal.setGregorianChange(new Date(Long.MIN_VALUE));
        if (this.timeZoneSet) {
            cal.setTimeZone(this.timeZone);
        }
        cal.set(Calendar.YEAR, this.year);
        // Calendar months are zero-based, so month 1 becomes 0.
        cal.set(Calendar.MONTH, this.month - 1);
        cal.set(Calendar.DAY_OF_MONTH, this.day);
        cal.set(Calendar.HOUR_OF_DAY, this.hour);
        cal.set(Calendar.MINUTE, this.minute);
        cal.set(Calendar.SECOND, this.second);
        // Integer division drops the sub-millisecond part, so 1999999 ns becomes 1 ms.
        cal.set(Calendar.MILLISECOND, this.nanos / 1000000);
        return cal;
    }
}
