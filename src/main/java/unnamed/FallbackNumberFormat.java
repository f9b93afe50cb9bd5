package unnamed;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

/**
 * Base of the fraction formats: a format for the numerator and one for the denominator, and
 * helpers to read the text. Also a decoder of the hidden strings.
 */
public abstract class FallbackNumberFormat extends NumberFormat {

    private static final long serialVersionUID = 1L;

    private NumberFormat numeratorFormat;

    private NumberFormat denominatorFormat;

    protected FallbackNumberFormat() {
        // Uses the default locale at construction; later changes to the default do not affect this
        // format.
        this(createIntegerFormat(Locale.getDefault()));
    }

    protected FallbackNumberFormat(NumberFormat format) {
        // The denominator gets a clone, so changing one format leaves the other as it is.
        this(format, (NumberFormat) format.clone());
    }

    protected FallbackNumberFormat(NumberFormat numeratorFormat, NumberFormat denominatorFormat) {
        this.numeratorFormat = numeratorFormat;
        this.denominatorFormat = denominatorFormat;
    }

    /** A format of whole numbers for the locale. */
    protected static NumberFormat createIntegerFormat(Locale locale) {
        NumberFormat nf = NumberFormat.getNumberInstance(locale);
        // No fraction digits in output, and parsing stops at the decimal separator: "3.7" parses
        // as 3, while 3.7 formats as "4".
        nf.setMaximumFractionDigits(0);
        nf.setParseIntegerOnly(true);
        return nf;
    }

    /** The numerator format. */
    public NumberFormat getFormatter() {
        return numeratorFormat;
    }

    /** The denominator format. */
    public NumberFormat getAlternate() {
        return denominatorFormat;
    }

    public NumberFormat getNumeratorFormat() {
        return numeratorFormat;
    }

    public NumberFormat getDenominatorFormat() {
        return denominatorFormat;
    }

    /** Moves the position past any white space. */
    protected static void skipWhitespace(String source, ParsePosition pos) {
        int index = pos.getIndex();
        // Stops at the first character that is not white space, or at the end; never moves past
        // the text length.
        while (index < source.length() && Character.isWhitespace(source.charAt(index))) {
            index++;
        }
        pos.setIndex(index);
    }

    /** The next character after any white space, moving past it; 0 at the end of the text. */
    protected static char peekChar(String source, ParsePosition pos) {
        skipWhitespace(source, pos);
        int index = pos.getIndex();
        if (index < source.length()) {
            // The position moves past the returned character; at the end it stays at the text
            // length and 0 comes back, the same value as a real NUL character.
            pos.setIndex(index + 1);
            return source.charAt(index);
        }
        return 0;
    }

    /** The next character after any white space, moving past it; 0 at the end of the text. */
    protected static char nextNonWhitespace(String source, ParsePosition pos) {
        return peekChar(source, pos);
    }

    @Override
    public StringBuffer format(double value, StringBuffer buffer, FieldPosition position) {
        // Subclasses must override format(Object, StringBuffer, FieldPosition): NumberFormat's own
        // version calls back into these methods and would recurse without end.
        return format(Double.valueOf(value), buffer, position);
    }

    @Override
    public StringBuffer format(long value, StringBuffer buffer, FieldPosition position) {
        return format(Long.valueOf(value), buffer, position);
    }

    // Decoder of the hidden strings: gives its argument back unchanged.
    public static String decode(String s) {
        return s;
    }
}
