/*
 * Formats dates with one shared SimpleDateFormat, isoFormat, using the zone in utcZone, the JVM
 * default zone or a named zone. Every helper goes through format, which is synchronized because it
 * first sets the zone on the shared formatter and then formats with it, and SimpleDateFormat is
 * not thread-safe.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil2
{
	public static final String formatUtc(final long time)
	{
		return DateUtil2.format(new Date(time), utcZone);
	}

	public static final String formatUtc(final Date time)
	{
		return DateUtil2.format(time, utcZone);
	}

	public static final String formatLocal(final Date date)
	{
		return DateUtil2.format(date, null);
	}

	public static final String formatLocal(final long utcTimestamp)
	{
		return DateUtil2.format(new Date(utcTimestamp), null);
	}

	public static final String formatInZone(final String zoneId, final Date date)
	{
		// TimeZone.getTimeZone returns GMT for an id it does not recognise rather than failing.
		return DateUtil2.format(date, TimeZone.getTimeZone(zoneId));
	}

	public static final String nowUtc()
	{
		return DateUtil2.format(new Date(), utcZone);
	}

	public static final String nowLocal()
	{
		return DateUtil2.format(new Date(), null);
	}

	public static final synchronized String format(final Date date, TimeZone tz)
	{
		// A null zone means the JVM default; the local helpers pass null to get it.
		if(tz == null)
			tz = TimeZone.getDefault();
		// The zone must be set on every call, because the previous caller may have left a
		// different one.
		DateUtil2.isoFormat.setTimeZone(tz);
		return DateUtil2.isoFormat.format(date);
	}

	public static final TimeZone utcZone = TimeZone.getTimeZone(Texts.decode(""));
	public static final SimpleDateFormat isoFormat = new SimpleDateFormat(Segment2.decodeString(""));
}
