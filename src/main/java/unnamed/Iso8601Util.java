/*
 * Converts between ISO 8601 style timestamp strings and java.util.Date. parse moves an offset
 * through the text, reading fixed-width digit fields with parseIntRange and treating '-' and ':'
 * separators as optional. It then builds a non-lenient GregorianCalendar in the parsed zone and
 * rewraps each caught failure as a ParseException. format goes the other way: it writes
 * zero-padded fields through appendPadded and ends with 'Z' or a signed hours:minutes offset.
 */
package unnamed;

import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class Iso8601Util {
    private static final String UTC_ID = "UTC";
    /**
     * Shared by the 'Z' suffix, the UTC-equivalent offsets in parse, and the default format
     * overloads.
     */
    private static final TimeZone UTC_ZONE = TimeZone.getTimeZone(UTC_ID);

    private static boolean checkChar(String str, int index, char expected) {
        // Returns false rather than throwing when index is past the end, so optional separators
        // can be probed at the string's tail.
        return index < str.length() && str.charAt(index) == expected;
    }

    public static Date parse(String input, ParsePosition pos) throws ParseException {
        Exception failure = null;

        try {
            // Reading starts at pos.getIndex(); on success pos ends just past the last consumed
            // character.
            int offset = pos.getIndex();
            int start = offset;
            offset += 4;
            // The year takes exactly four characters; if fewer remain, parseIntRange's bounds
            // check throws and the result is a ParseException.
            int year = parseIntRange(input, start, offset);
            // Separators are optional, so "20240102" reads the same as "2024-01-02".
            if (checkChar(input, offset, '-')) {
                offset++;
            }

            start = offset;
            offset += 2;
            int month = parseIntRange(input, start, offset);
            if (checkChar(input, offset, '-')) {
                offset++;
            }

            start = offset;
            offset += 2;
            int day = parseIntRange(input, start, offset);

            int hour = 0;
            int minute = 0;
            int second = 0;
            int millisecond = 0;

            boolean hasTime = checkChar(input, offset, 'T');
            // A bare date with nothing after it gives midnight in the JVM's default time zone,
            // since this GregorianCalendar constructor uses that zone. Calendar months are
            // zero-based, hence month - 1.
            if (!hasTime && input.length() <= offset) {
                Calendar calendar = new GregorianCalendar(year, month - 1, day);
                pos.setIndex(offset);
                return calendar.getTime();
            }

            if (hasTime) {
                offset++;
                start = offset;
                offset += 2;
                hour = parseIntRange(input, start, offset);
                if (checkChar(input, offset, ':')) {
                    offset++;
                }

                start = offset;
                offset += 2;
                minute = parseIntRange(input, start, offset);
                if (checkChar(input, offset, ':')) {
                    offset++;
                }

                // Seconds are optional: if the next character is a zone marker, second stays 0.
                if (input.length() > offset) {
                    char ch = input.charAt(offset);
                    if (ch != 'Z' && ch != '+' && ch != '-') {
                        start = offset;
                        offset += 2;
                        second = parseIntRange(input, start, offset);
                        // Leap seconds are clamped to 59.
                        if (second > 59 && second < 63) {
                            second = 59;
                        }

                        if (checkChar(input, offset, '.')) {
                            offset++;
                            // skipDigits starts one past the first fraction position, so that
                            // first character is not checked here; parseIntRange rejects it if it
                            // is not a digit.
                            int end = skipDigits(input, offset + 1);
                            // Uses at most three fraction digits, scaled to milliseconds: ".5"
                            // gives 5*100=500, ".25" gives 250, and ".123456" gives 123.
                            int safeEnd = Math.min(end, offset + 3);
                            int fraction = parseIntRange(input, offset, safeEnd);
                            switch (safeEnd - offset) {
                                case 1:
                                    millisecond = fraction * 100;
                                    break;
                                case 2:
                                    millisecond = fraction * 10;
                                    break;
                                default:
                                    millisecond = fraction;
                                    break;
                            }
                            // Moves past every fraction digit, including those beyond the third
                            // that were ignored.
                            offset = end;
                        }
                    }
                }
            }

            // A zone designator is required. A date followed by a non-'T' character also reaches
            // this point, so "2024-01-02Z" parses as UTC midnight.
            if (input.length() <= offset) {
                throw new IllegalArgumentException(StreamWriter.decode(""));
            }

            TimeZone timeZone = null;
            char timezoneIndicator = input.charAt(offset);
            if (timezoneIndicator == 'Z') {
                timeZone = UTC_ZONE;
                offset++;
            } else {
                if (timezoneIndicator != '+' && timezoneIndicator != '-') {
                    throw new IndexOutOfBoundsException(de.schlichtherle.xml.CON.K("")
                            + timezoneIndicator + "");
                }
                // The offset is taken as the rest of the string. One shorter than five characters
                // has a fixed suffix appended before it is compared and looked up.
                String timezoneOffset = input.substring(offset);
                timezoneOffset = timezoneOffset.length() >= 5 ? timezoneOffset
                        : timezoneOffset + de.schlichtherle.xml.CON.K("");
                offset += timezoneOffset.length();
                if (!StreamWriter.decode("").equals(timezoneOffset)
                        && !de.schlichtherle.xml.CON.K("").equals(timezoneOffset)) {
                    String timezoneId = StreamWriter.decode("") + timezoneOffset;
                    // TimeZone.getTimeZone falls back to GMT for ids it does not recognise, so
                    // comparing the returned id with the requested one catches unknown offsets.
                    timeZone = TimeZone.getTimeZone(timezoneId);
                    String id = timeZone.getID();
                    if (!id.equals(timezoneId)) {
                        String cleanedId = id.replace("", "");
                        if (!cleanedId.equals(timezoneId)) {
                            throw new IndexOutOfBoundsException(de.schlichtherle.xml.CON.K("")
                                    + timezoneId + StreamWriter.decode("") + timeZone.getID());
                        }
                    }
                } else {
                    timeZone = UTC_ZONE;
                }
            }

            Calendar calendar = new GregorianCalendar(timeZone);
            // Non-lenient, so getTime rejects out-of-range fields such as month 13 or day 32 with
            // IllegalArgumentException, which is caught below.
            calendar.setLenient(false);
            // Field numbers 1, 2, 5, 11, 12, 13 and 14 are Calendar.YEAR, MONTH, DAY_OF_MONTH,
            // HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND.
            calendar.set(1, year);
            calendar.set(2, month - 1);
            calendar.set(5, day);
            calendar.set(11, hour);
            calendar.set(12, minute);
            calendar.set(13, second);
            calendar.set(14, millisecond);
            // pos changes only on success, so the ParseException built below reports the original
            // start index as its error offset.
            pos.setIndex(offset);
            return calendar.getTime();
        } catch (IndexOutOfBoundsException e) {
            failure = e;
        } catch (NumberFormatException e) {
            failure = e;
        } catch (IllegalArgumentException e) {
            failure = e;
        }

        // The input is quoted in the message. When the cause has no message, its class name is
        // used instead.
        String inputMsg = input == null ? null : '"' + input + '"';
        String errorMsg = failure.getMessage();
        if (errorMsg == null || errorMsg.isEmpty()) {
            errorMsg = StreamWriter.decode("") + failure.getClass().getName() + de.schlichtherle.xml.CON.K("");
        }
        ParseException parseException = new ParseException(StreamWriter.decode("") + inputMsg
                + de.schlichtherle.xml.CON.K("") + errorMsg, pos.getIndex());
        parseException.initCause(failure);
        throw parseException;
    }

    /**
     * Left-pads with zeros up to length but never truncates: 7 at width 2 gives "07", and 123 at
     * width 2 stays "123".
     */
    private static void appendPadded(StringBuilder sb, int number, int length) {
        String numStr = Integer.toString(number);
        for (int i = length - numStr.length(); i > 0; i--) {
            sb.append('0');
        }
        sb.append(numStr);
    }

    public static String format(Date date, boolean millis, TimeZone tz) {
        // Fields are read in the requested zone, with Locale.US fixing the calendar conventions.
        Calendar calendar = new GregorianCalendar(tz, Locale.US);
        calendar.setTime(date);

        // Only a capacity hint for the StringBuilder. The raw offset here ignores daylight saving,
        // unlike the real offset used below.
        int estimatedLength = de.schlichtherle.xml.CON.K("").length();
        estimatedLength += millis ? StreamWriter.decode("").length() : 0;
        estimatedLength += tz.getRawOffset() == 0 ? de.schlichtherle.xml.CON.K("").length() : StreamWriter.decode("").length();

        StringBuilder sb = new StringBuilder(estimatedLength);
        appendPadded(sb, calendar.get(1), de.schlichtherle.xml.CON.K("").length());
        sb.append('-');
        appendPadded(sb, calendar.get(2) + 1, StreamWriter.decode("").length());
        sb.append('-');
        appendPadded(sb, calendar.get(5), de.schlichtherle.xml.CON.K("").length());
        sb.append('T');
        appendPadded(sb, calendar.get(11), StreamWriter.decode("").length());
        sb.append(':');
        appendPadded(sb, calendar.get(12), de.schlichtherle.xml.CON.K("").length());
        sb.append(':');
        appendPadded(sb, calendar.get(13), StreamWriter.decode("").length());

        if (millis) {
            sb.append('.');
            appendPadded(sb, calendar.get(14), de.schlichtherle.xml.CON.K("").length());
        }

        // getOffset at this instant includes daylight saving. An offset of -19800000 ms gives -330
        // minutes, so hours abs(-5)=5, minutes abs(-30)=30, and the output is "-05:30".
        int offset = tz.getOffset(calendar.getTimeInMillis());
        if (offset != 0) {
            int offsetHours = Math.abs(offset / 60000 / 60);
            int offsetMinutes = Math.abs(offset / 60000 % 60);
            sb.append(offset < 0 ? '-' : '+');
            appendPadded(sb, offsetHours, StreamWriter.decode("").length());
            sb.append(':');
            appendPadded(sb, offsetMinutes, de.schlichtherle.xml.CON.K("").length());
        } else {
            sb.append('Z');
        }

        return sb.toString();
    }

    private static int skipDigits(String str, int pos) {
        // Returns the first index at or after pos that is not an ASCII digit, or the string length
        // if there is none.
        int index = pos;
        while (index < str.length()) {
            char c = str.charAt(index);
            if (c >= '0' && c <= '9') {
                index++;
            } else {
                break;
            }
        }
        return index;
    }

    private static int parseIntRange(String numStr, int start, int end)
            throws NumberFormatException {
        // An end past the string throws NumberFormatException, so a truncated field becomes a
        // ParseException in parse.
        if (start < 0 || end > numStr.length() || start > end) {
            throw new NumberFormatException(numStr);
        }

        int i = start;
        // Digits are accumulated as a negative value and negated at the end: "2024" goes -2, -20,
        // -202, -2024 and returns 2024. An empty range returns 0. Character.digit also accepts
        // non-ASCII decimal digits.
        int result = 0;

        if (i < end) {
            char c = numStr.charAt(i++);
            int digit = Character.digit(c, 10);
            if (digit < 0) {
                throw new NumberFormatException(StreamWriter.decode("") + numStr.substring(start, end));
            }
            result = -digit;
        }

        while (i < end) {
            char c = numStr.charAt(i++);
            int digit = Character.digit(c, 10);
            if (digit < 0) {
                throw new NumberFormatException(de.schlichtherle.xml.CON.K("") + numStr.substring(start, end));
            }
            result *= 10;
            result -= digit;
        }

        return -result;
    }

    public static String format(Date date) {
        // UTC without milliseconds.
        return format(date, false, UTC_ZONE);
    }

    public static String format(Date date, boolean millis) {
        // UTC, with milliseconds only when requested.
        return format(date, millis, UTC_ZONE);
    }
}
