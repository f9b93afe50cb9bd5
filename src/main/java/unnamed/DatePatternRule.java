package unnamed;

import java.util.regex.Matcher;

public class DatePatternRule implements PatternRule
{
    
    /**
     * The format state updated by this rule.
     */
    public final FormatState target;
    
    /**
     * The start index of the minutes marker.
     */
    private int    minuteStart;
    
    /**
     * The start index of the hour marker.
     */
    private int    hourStart;
    
    /**
     * The width of the minute marker.
     */
    private int    minuteWidth;
    
    /**
     * The width of the hour marker.
     */
    private int    hourWidth;
    
    /**
     * Creates a new pattern rule.
     * 
     * @param target the rules target field
     */
    private DatePatternRule(final FormatState target)
    {
        this.target = target;
        this.minuteStart = -1;
        this.hourStart = -1;
    }
    
    /**
     * Creates a new pattern rule.
     * 
     * @param target the rules target field
     * @param rules not used
     */
    public DatePatternRule(final FormatState target, final MarkerArgs rules)
    {
        this(target);
    }
    
    /**
     * Replaces the hour marks with 'H' unless the target uses a twelve hour
     * clock.
     * 
     * @param marker the buffer to fix
     */
    public void replaceHourMarks(final StringBuffer marker)
    {
        if (this.hourStart >= 0 && !FormatState.isTwelveHour(this.target))
        {
            for (int i = 0; i < this.hourWidth; i++)
            {
                marker.setCharAt(this.hourStart + i, 'H');
            }
        }
    }
    
    /**
     * Applies this pattern.
     * 
     * @param matcher the matcher to apply
     * @param marker the last marker match
     * @param position the matchers position
     * @param buffer the string buffer to replace pattern with the date field format
     * @return the replaced field chars or null if no replacement has been made
     */
    public String apply(final Matcher matcher, String marker,
            final Position position, final StringBuffer buffer)
    {
        final int pos = buffer.length();
        switch (marker.charAt(0))
        {
        
            case 'D':
            case 'd':
                this.minuteStart = -1;
                if (marker.length() <= 2)
                {
                    return marker.toLowerCase();
                }
                return marker.toLowerCase().replace('d', 'E');
            
            case 'Y':
            case 'y':
                this.minuteStart = -1;
                if (marker.length() == 3)
                {
                    marker = ParseMessages.decode("");
                }
                return marker.toLowerCase();
            
            case 'M':
            case 'm':
                this.minuteStart = pos;
                this.minuteWidth = marker.length();
                return marker.toUpperCase();
            
            case 'H':
            case 'h':
                this.minuteStart = -1;
                this.hourStart = pos;
                this.hourWidth = marker.length();
                return marker.toLowerCase();
            
            case 'S':
            case 's':
                if (this.minuteStart >= 0)
                {
                    for (int i = 0; i < this.minuteWidth; i++)
                    {
                        buffer.setCharAt(this.minuteStart + i, 'm');
                    }
                    this.minuteStart = -1;
                }
                return marker.toLowerCase();
            
            case 'P':
            case 'A':
            case 'p':
            case 'a':
                if (marker.length() > 1)
                {
                    this.minuteStart = -1;
                    FormatState.setAmPm(target, true);
                    FormatState.setPm(target, Character.toLowerCase(marker
                            .charAt(1)) == 'm');
                    FormatState.setUpperCase(target, FormatState.isPm(target)
                            || Character.isUpperCase(marker.charAt(0)));
                    return ImplPrefixes.decode("");
                }
                break;
        
            case '0':
                this.minuteStart = -1;
                final int length = marker.length();
                FormatState.appendText(target, ImplPrefixes.decode("")
                        + (length + 2) + "" + length
                        + ParseMessages.decode(""));
                return marker.replace('0', 'S');
        }
        return null;
    }
}
