/*
 * Contract for a comparable date-time value. It has getters and setters for year, month, day,
 * minute, second and nanoseconds, and a setter for hour. It also exposes the time zone, a Calendar
 * view, a label, a count and two flags.
 */
package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

public interface DateTimeAccessor extends Comparable {

    public void setYear(int year);

    public int getYear();

    public boolean hasTimeZone();

    public TimeZone getZone();

    public int getMonth();

    public void setMonth(int month);

    public int getNanos();

    public int getSecond();

    public void setHour(int hour);

    public Calendar getCalendar();

    public int getDay();

    public void setTimeZone(TimeZone timeZone);

    public int getMinute();

    public void setSecond(int second);

    public String getLabel();

    public boolean isDateSet();

    public int getCount();

    public boolean isFlagged();

    public void setDay(int day);

    public void setMinute(int minute);

    public void setNanos(int nanos);
}
