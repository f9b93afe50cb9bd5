package unnamed;

import com.adobe.internal.xmp.XMPDateTime;
import com.adobe.internal.xmp.XMPDateTimeFactory;
import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.impl.ISO8601Converter;

/**
 * Reads and writes the ISO 8601 text of a date value through the XMP library's converter.
 */
public final class DateTimeConverter {
    private DateTimeConverter() {
    }

    /**
     * Parses an ISO 8601 date, time or date-time into the given value; parts the text
     * lacks are left as they are.
     */
    public static DateTimeAccessor parse(String iso, DateTimeAccessor dt) throws ErrorCodeException2 {
        XMPDateTime parsed;
        try {
            parsed = ISO8601Converter.parse(iso);
        } catch (XMPException e) {
            // The XMP message and error code are carried over, with the XMP exception as the
            // cause.
            throw new ErrorCodeException2(e.getMessage(), e.getErrorCode(), e);
        }
        if (parsed.hasDate()) {
            dt.setYear(parsed.getYear());
            // A zero month or day counts as absent, so text with only a year sets the year and
            // keeps the accessor's month and day.
            if (parsed.getMonth() != 0) {
                dt.setMonth(parsed.getMonth());
            }
            if (parsed.getDay() != 0) {
                dt.setDay(parsed.getDay());
            }
        }
        if (parsed.hasTime()) {
            // The time parts are set together; a parsed time replaces all four.
            dt.setHour(parsed.getHour());
            dt.setMinute(parsed.getMinute());
            dt.setSecond(parsed.getSecond());
            dt.setNanos(parsed.getNanoSecond());
        }
        // Without a zone in the text the accessor's zone is left as it was.
        if (parsed.hasTimeZone()) {
            dt.setTimeZone(parsed.getTimeZone());
        }
        return dt;
    }

    /**
     * @return the ISO 8601 text of the value: its date, its time if one is set, its zone if one is set
     */
    public static String format(DateTimeAccessor dt) {
        XMPDateTime out = XMPDateTimeFactory.create();
        if (dt.isDateSet()) {
            out.setYear(dt.getYear());
            // Zero month or day is left unset here too, so a value holding only a year is rendered
            // without them.
            if (dt.getMonth() != 0) {
                out.setMonth(dt.getMonth());
            }
            if (dt.getDay() != 0) {
                out.setDay(dt.getDay());
            }
        }
        // The time is written only when isFlagged holds; the hour is taken from getCount.
        if (dt.isFlagged()) {
            out.setHour(dt.getCount());
            out.setMinute(dt.getMinute());
            out.setSecond(dt.getSecond());
            out.setNanoSecond(dt.getNanos());
        }
        if (dt.hasTimeZone()) {
            out.setTimeZone(dt.getZone());
        }
        return ISO8601Converter.render(out);
    }
}
