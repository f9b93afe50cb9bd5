package unnamed;

import java.text.FieldPosition;
import java.text.Format;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

/**
 * Extends upon {@link NumberFormat} to handle NaN and
 * Infinite values.
 *
 * <p>Is the same as {@link NumberFormat} with the exception
 * that the 3 "special" values {@link Double#NaN NaN},
 * {@link Double#POSITIVE_INFINITY}, and
 * {@link Double#NEGATIVE_INFINITY} are represented in parentheses,
 * as <code>"(NaN)"</code>, <code>"(Infinity)"</code>, and
 * <code>"(-Infinity)"</code>.</p>
 *
 */
public abstract class ParenNumberFormat extends Format {
    private static final long serialVersionUID = 5358685519349262494L;

    /**
     * This is a utility method to be called by concrete subclasses
     * in their override of {@link java.text.Format#format(java.lang.Object,java.lang.StringBuffer,java.text.FieldPosition)}.
     *
     */
    public StringBuffer formatNumber(final double number,
	    final NumberFormat fmt, final StringBuffer result,
	    final FieldPosition pos) {

	if (Double.isNaN(number) || Double.isInfinite(number)) {
	    result.append('(');
	    result.append(number);
	    result.append(')');
	} else {
	    fmt.format(number, result, pos);
	}

	return result;
    }

    /**
     * This is a utility method to be called by concrete subclasses
     * in their override of {@link java.text.Format#parseObject(java.lang.String,java.text.ParsePosition)}.
     *
     */
    public Number parseNumber(final String source, final NumberFormat fmt,
	    final ParsePosition pos) {

	final int posIndex = pos.getIndex();

	Number result = fmt.parse(source, pos);

	final int endIndex = pos.getIndex();
	if (posIndex == endIndex) {
	    double[] values = {Double.NaN, Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY};

	    for (int i = 0; i < values.length; i++) {
		result = parseSpecial(source, values[i], pos);
		if (result != null) { break; }
	    }
	}

	return result;
    }

    /**
     * Skips whitespace and returns the next character, or 0 when the end is reached.
     *
     */
    public char parseNextChar(final String source, final ParsePosition pos) {
        char result = (char) 0;
        final int startIndex = pos.getIndex();
        final int sourceLen = source.length();

        if (startIndex < sourceLen) {
            char c;
            int index = startIndex;

            do {
                c = source.charAt(index++);

            } while (Character.isWhitespace(c) && (index < sourceLen));

            pos.setIndex(index);

            if (!Character.isWhitespace(c)) { result = c; }
        }

        return result;
    }

    /** Returns the default {@link NumberFormat} for the default {@link Locale}. */
    public static NumberFormat getNumberFormat() {
        return getNumberFormat(Locale.getDefault());
    }

    /**
     * Decodes a string scrambled with alternating XOR keys, working from the end.
     */
    public static String decodeString(Object encoded) {
        int seed = (2 ^ 5) << 4 ^ 1 << 1;
        String text = (String) encoded;
        encoded = text;
        int len = text.length();
        char[] chars = new char[len];
        int evenKey = 4 << 3;
        int i;
        int next = i = len - 1;
        int oddKey = 2 << 3 ^ (3 ^ 5);
        for (; next >= 0; next = i) {
            int pos = i;
            char ch = ((String) encoded).charAt(pos);
            i--;
            chars[pos] = (char) (ch ^ oddKey);
            if (i < 0) {
                break;
            }
            int prev = i;
            i--;
            chars[prev] = (char) (((String) encoded).charAt(prev) ^ evenKey);
        }
        return new String(chars);
    }
    
    public static NumberFormat getNumberFormat(Locale locale) {
    	final NumberFormat result = NumberFormat.getInstance(locale);
        result.setMaximumFractionDigits(2); // no more than 2 decimals
        
        return result;
    }
    
    /**
     * Attempts to match the part of <code>source</code> from the
     * current position with the <code>match</code> string.
     * @param source The source string being parsed.
     * @param match The string that is being looked for.
     * @param pos The position at which parsing is to take place.
     * @return true if the given string was found at the current position, false otherwise.
     */
    public boolean consume (final String source,
	    final String match,
	    final ParsePosition pos) {

	final int start = pos.getIndex();
	final int endIndex = start + match.length();

	if (start < source.length() && endIndex <= source.length() &&
		(source.substring(start, endIndex)).compareTo(match) == 0) {
	    pos.setIndex(endIndex);
	    return true;
	} else {
	    pos.setIndex(start);
	    pos.setErrorIndex(start);
	    return false;
	}
    }

    /**
     * Parse the next character, and rewind by one.
     *
     */
    public void parseAndRewind(final String source, final ParsePosition pos) {
        parseNextChar(source, pos);
        pos.setIndex(pos.getIndex() - 1);
    }

    /**
     * Parses out one of the 3 "special" values as a
     * {@link java.lang.Double}, handling the '(Symbol)'
     * representation.
     *
     */
    private Number parseSpecial(final String source,
	    final double special, final ParsePosition pos) {
	Number result = null;

	StringBuilder temp = new StringBuilder();
	temp.append('(');
	temp.append(special);
	temp.append(')');
	final int len = temp.length();

	final int start = pos.getIndex();

	final int index = start + len;
	if (index <= source.length() &&
		(source.substring(start, index)).compareTo(temp.toString()) == 0) {
	    result = special;
	    pos.setIndex(index);
	}

	return result;
    }

    public static String decode(String s) {
        return s;
    }

    public static String unscramble(String s) {
        return s;
    }
}
