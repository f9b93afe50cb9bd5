package unnamed;

/**
 * The state of a date format built by its pattern rules: whether it shows an
 * AM/PM marker (a twelve hour clock), whether that marker is written with its
 * 'M', whether in upper case, and the text gathered for the fraction of seconds.
 */
public class FormatState
{
    public boolean amPm;
    public boolean pm;
    public boolean upperCase;
    /**
     * Only appendText adds to this text, and no method of this class clears it.
     */
    public final StringBuffer text = new StringBuffer();

    /**
     * The twelve-hour clock is on exactly when amPm is set; pm and upperCase are read separately.
     */
    public static boolean isTwelveHour(final FormatState state)
    {
        return state.amPm;
    }

    public static void setAmPm(final FormatState state, final boolean amPm)
    {
        state.amPm = amPm;
    }

    public static boolean isPm(final FormatState state)
    {
        return state.pm;
    }

    public static void setPm(final FormatState state, final boolean pm)
    {
        state.pm = pm;
    }

    public static void setUpperCase(final FormatState state, final boolean upperCase)
    {
        state.upperCase = upperCase;
    }

    public static void appendText(final FormatState state, final String text)
    {
        state.text.append(text);
    }
}
