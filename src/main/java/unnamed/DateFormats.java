package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Builds US-locale date formats from numeric style codes.
 *
 */
public class DateFormats
{
    /**
     * Creates a single date format for one style code.
     *
     * @param di an integer code from 0 to 3
     * @return a DateFormat for a date
     */
    public static DateFormat createDateFormat(int di)
    {
        final String fallPattern = getFallbackPattern(di);
        return new SimpleDateFormat(fallPattern, Locale.US);
    }

    /**
     * Creates a single date time format combining a date style code with a time style code.
     *
     * @param dateOffset an integer code from 0 to 3 for the date part.
     * @param timeOffset an integer code from 0 to 3 for the time part.
     * @return A DateFormat combining the two parts.
     */
    public static DateFormat createDateTimeFormat(final int dateOffset,
                                                  final int timeOffset)
    {
        final String datePattern = getDatePattern(dateOffset);
        final String timePattern = getTimePattern(timeOffset);

        final String fullPattern = datePattern + ScriptConversions.unscramble((Object) "") + timePattern;
        return new SimpleDateFormat(fullPattern, Locale.US);
    }

    /**
     * Decodes a string by XOR-ing its characters, from the last one back,
     * with two alternating keys.
     */
    public static String unscramble(Object a)
    {
        int spare = (3 ^ 5) << 4 ^ 2 << 1;
        final String text = (String) a;
        final int length = text.length();
        final char[] chars = new char[length];
        final int nextKey = (3 ^ 5) << 4 ^ 5;
        final int lastKey = 5 << 4 ^ 1;
        int pos = length - 1;
        while (pos >= 0) {
            chars[pos] = (char) (text.charAt(pos) ^ lastKey);
            pos--;
            if (pos < 0) {
                break;
            }
            chars[pos] = (char) (text.charAt(pos) ^ nextKey);
            pos--;
        }
        return new String(chars);
    }

    /**
     * Returns the pattern for a date-only format.
     * @param kind an integer code from 0 to 3
     * @return the pattern
     */
    private static String getFallbackPattern(final int kind)
    {
        switch (kind) {
            case 0:
                return ScriptConversions.unscramble((Object) "");
            case 1:
                return StringTable.decode("");
            case 2:
                return ScriptConversions.unscramble((Object) "");
            case 3:
                return StringTable.decode("");
            default:
                throw new IllegalArgumentException(StringTable.decode("") + kind);
        }
    }

    /**
     * Returns the date part of the combined format.
     *
     * @param dki an integer code from 0 to 3
     * @return the date part of the combined format
     */
    private static String getDatePattern(final int dki)
    {
        switch (dki) {
            case 0:
                return StringTable.decode("");
            case 1:
                return ScriptConversions.unscramble((Object) "");
            case 2:
                return StringTable.decode("");
            case 3:
                return ScriptConversions.unscramble((Object) "");
            default:
                throw new IllegalArgumentException(ScriptConversions.unscramble((Object) "") + dki);
        }
    }

    /**
     * Returns the time part of the combined format.
     *
     * @param tfi an integer code from 0 to 3
     * @return the time part of the combined format
     */
    private static String getTimePattern(final int tfi)
    {
        switch (tfi) {
            case 0:
            case 1:
                return StringTable.decode("");
            case 2:
                return ScriptConversions.unscramble((Object) "");
            case 3:
                return StringTable.decode("");
            default:
                throw new IllegalArgumentException(ScriptConversions.unscramble((Object) "") + tfi);
        }
    }

    }
