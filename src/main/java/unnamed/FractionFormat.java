/*
 * Formats and parses fractions as a numerator, a separator and a denominator. The numerator uses
 * the primary format from FallbackNumberFormat and the denominator uses the alternate one. format
 * accepts a MixedNumber or any Number; a Number is first turned into a MixedNumber from its double
 * value. Parsing reads a numerator, then either stops (denominator 1) or requires '/' followed by
 * a denominator, and it restores the starting index on failure. The static factories build
 * instances from a locale's integer format.
 */
package unnamed;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Locale;

public class FractionFormat extends FallbackNumberFormat
{

    private static final long serialVersionUID = 3008655719530972611L;

    public FractionFormat(NumberFormat numberformat)
    {
        super(numberformat);
    }

    public static FractionFormat forLocale(Locale locale)
    {
        return new FractionFormat(createIntegerFormat(locale));
    }

    public StringBuffer formatFraction(MixedNumber mixednumber, StringBuffer stringbuffer, FieldPosition fieldposition)
    {
        // The field position is reset to an empty span, and the numerator and denominator
        // formatters then share it.
        fieldposition.setBeginIndex(0);
        fieldposition.setEndIndex(0);
        getFormatter().format(mixednumber.getNumerator(), stringbuffer, fieldposition);
        stringbuffer.append(ComponentBindings.decodeString(""));
        getAlternate().format(mixednumber.getDenominator(), stringbuffer, fieldposition);
        return stringbuffer;
    }

    @Override
    public MixedNumber parse(String s)
        throws ParseException
    {
        ParsePosition parseposition = new ParsePosition(0);
        MixedNumber mixednumber = parse(s, parseposition);
        // An index still at 0 means nothing was consumed. This relies on parse(String,
        // ParsePosition) resetting the index on every failure path.
        if(parseposition.getIndex() == 0)
            throw LocalizedException2.parseException(parseposition.getErrorIndex(), ErrorMessages4.UNPARSEABLE_NUMBER, new Object[] {
                s
            });
        else
            return mixednumber;
    }

    public FractionFormat(NumberFormat numberformat, NumberFormat numberformat1)
    {
        super(numberformat, numberformat1);
    }

    public FractionFormat()
    {
    }

    public static String formatValue(MixedNumber mixednumber)
    {
        return getDefaultFormat().format(mixednumber);
    }

    public static FractionFormat getFractionInstance(Locale locale)
    {
        // Returns the MixedNumberFormat subclass, whereas forLocale returns a plain
        // FractionFormat.
        return new MixedNumberFormat(createIntegerFormat(locale));
    }

    public static FractionFormat getDefaultInstance()
    {
        return getFractionInstance(Locale.getDefault());
    }

    @Override
    public MixedNumber parse(String s, ParsePosition parseposition)
    {
        int i = parseposition.getIndex();
        skipWhitespace(s, parseposition);
        Number number = getFormatter().parse(s, parseposition);
        if(number == null)
        {
            parseposition.setIndex(i);
            return null;
        }
        // j marks where the numerator ended, so it can be reported as the error index when an
        // unexpected character follows.
        int j = parseposition.getIndex();
        char c = nextNonWhitespace(s, parseposition);
        switch(c)
        {
        case 0: // '\0'
            // The next character is '\0', so the value is whole: "7" parses to 7/1. intValue
            // truncates any fractional part of the parsed numerator.
            return new MixedNumber(number.intValue(), 1);

        case 47: // '/'
            skipWhitespace(s, parseposition);
            Number denominator = getAlternate().parse(s, parseposition);
            if(denominator == null)
            {
                parseposition.setIndex(i);
                return null;
            } else
            {
                return new MixedNumber(number.intValue(), denominator.intValue());
            }
        }
        // Any other character after the numerator, as in "3x", fails with the index restored and
        // the error index at the numerator's end.
        parseposition.setIndex(i);
        parseposition.setErrorIndex(j);
        return null;
    }

    @Override
    public StringBuffer format(Object obj, StringBuffer stringbuffer, FieldPosition fieldposition)
    {
        StringBuffer stringbuffer1 = null;
        if(obj instanceof MixedNumber)
            stringbuffer1 = formatFraction((MixedNumber)obj, stringbuffer, fieldposition);
        else
        if(obj instanceof Number)
            try
            {
                // Non-fraction numbers go through doubleValue. If MixedNumber cannot represent the
                // value, its BracketException is rethrown as IllegalArgumentException.
                stringbuffer1 = formatFraction(new MixedNumber(((Number)obj).doubleValue()), stringbuffer, fieldposition);
            }
            catch(BracketException bracketexception)
            {
                throw LocalizedException2.illegalArgument(ErrorMessages4.CANNOT_CONVERT_TO_FRACTION, bracketexception.getLocalizedMessage());
            }
        else
            throw LocalizedException2.illegalArgument(ErrorMessages4.CANNOT_FORMAT_OBJECT);
        return stringbuffer1;
    }

    public static FractionFormat getDefaultFormat()
    {
        return forLocale(Locale.getDefault());
    }

    public static NumberFormat defaultIntegerFormat()
    {
        return createIntegerFormat(Locale.getDefault());
    }

    public static Locale[] getAvailableLocales()
    {
        return NumberFormat.getAvailableLocales();
    }
}
