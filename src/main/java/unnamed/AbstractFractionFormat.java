package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

/**
 * Formats and parses fractions as a numerator and a denominator, each with
 * a number format of its own: {@code n / d}, or {@code n} for a whole number.
 */
public abstract class AbstractFractionFormat extends NumberFormat {
  private static final long serialVersionUID = 1L;

  private final NumberFormat numeratorFormat;
  private final NumberFormat denominatorFormat;

  protected AbstractFractionFormat(NumberFormat numeratorFormat, NumberFormat denominatorFormat) {
    if (numeratorFormat == null || denominatorFormat == null) {
      // Both formats are required, since every fraction is written with both.
      throw new DefaultView(ErrorMessages4.NULL_FORMAT);
    }
    this.numeratorFormat = numeratorFormat;
    this.denominatorFormat = denominatorFormat;
  }

  /** The default format: whole numbers of the default locale. */
  protected static NumberFormat defaultNumberFormat() {
    NumberFormat nf = NumberFormat.getNumberInstance(Locale.getDefault());
    // No fraction digits and integer-only parsing keep numerator and denominator whole.
    nf.setMaximumFractionDigits(0);
    nf.setParseIntegerOnly(true);
    return nf;
  }

  public NumberFormat getNumeratorFormat() {
    return numeratorFormat;
  }

  public NumberFormat getDenominatorFormat() {
    return denominatorFormat;
  }

  /** Writes the fraction as numerator, separator and denominator. */
  public StringBuffer formatFraction(Coefficient fraction, StringBuffer buffer, FieldPosition pos) {
    // The position is reset and then passed to both formats in turn.
    pos.setBeginIndex(0);
    pos.setEndIndex(0);
    numeratorFormat.format(fraction.getNumerator(), buffer, pos);
    buffer.append(ActionKeys.separator(""));
    denominatorFormat.format(fraction.getDenominator(), buffer, pos);
    return buffer;
  }

  @Override
  public StringBuffer format(Object obj, StringBuffer buffer, FieldPosition pos) {
    if (obj instanceof Coefficient) {
      return formatFraction((Coefficient) obj, buffer, pos);
    } else if (obj instanceof BigInteger) {
      return formatFraction(new Coefficient((BigInteger) obj), buffer, pos);
    } else if (obj instanceof Double || obj instanceof Float) {
      // new BigDecimal(double) is exact, so 0.5 has unscaled value 5 and scale 1, giving 5/10. NaN
      // and infinities throw NumberFormatException here.
      BigDecimal exact = new BigDecimal(((Number) obj).doubleValue());
      return formatFraction(new Coefficient(exact.unscaledValue(), BigInteger.TEN.pow(exact.scale())), buffer, pos);
    } else if (obj instanceof Number) {
      // Other Number types go through longValue, which drops any fraction: a BigDecimal 2.5 gives
      // 2.
      return formatFraction(new Coefficient(BigInteger.valueOf(((Number) obj).longValue())), buffer, pos);
    }
    // null also ends here, with the text "null".
    throw new IllegalArgumentException(String.valueOf(obj));
  }

  @Override
  public StringBuffer format(double value, StringBuffer buffer, FieldPosition pos) {
    return format(Double.valueOf(value), buffer, pos);
  }

  @Override
  public StringBuffer format(long value, StringBuffer buffer, FieldPosition pos) {
    return format(Long.valueOf(value), buffer, pos);
  }

  /**
   * Parses {@code n / d} or a lone {@code n}.
   *
   * @return the fraction, or null when the text holds none at the position
   */
  @Override
  public Coefficient parse(String source, ParsePosition pos) {
    // On every failure the index goes back here, so nothing counts as read.
    int initialIndex = pos.getIndex();
    skipWhitespace(source, pos);
    BigInteger num = parseBigInteger(source, pos);
    if (num == null) {
      pos.setIndex(initialIndex);
      return null;
    }
    int startIndex = pos.getIndex();
    char c = peekChar(source, pos);
    switch (c) {
      // The text ends after the numerator, so the result is a whole number.
      case 0:
        return new Coefficient(num);
      case '/':
        break;
      // Any other character fails, trailing text included. For "3 x" the error index is just after
      // the 3.
      default:
        pos.setIndex(initialIndex);
        pos.setErrorIndex(startIndex);
        return null;
    }
    skipWhitespace(source, pos);
    // White space is skipped on both sides of the '/', so "3 / 4" parses.
    BigInteger den = parseBigInteger(source, pos);
    if (den == null) {
      pos.setIndex(initialIndex);
      return null;
    }
    return new Coefficient(num, den);
  }

  /** Moves the position past white space. */
  protected static void skipWhitespace(String source, ParsePosition pos) {
    int index = pos.getIndex();
    while (index < source.length() && Character.isWhitespace(source.charAt(index))) {
      index++;
    }
    pos.setIndex(index);
  }

  /**
   * The next character that is no white space, taken from the text; 0 at
   * the end of the text.
   */
  protected static char peekChar(String source, ParsePosition pos) {
    skipWhitespace(source, pos);
    int index = pos.getIndex();
    if (index >= source.length()) {
      return 0;
    }
    // The character returned is also read past.
    pos.setIndex(index + 1);
    return source.charAt(index);
  }

  /** An optionally signed run of digits, or null when there is none at the position. */
  protected BigInteger parseBigInteger(String source, ParsePosition pos) {
    int start = pos.getIndex();
    int end = start;
    // Only '-' counts as a sign, so "+3" gives null.
    if (end < source.length() && source.charAt(end) == '-') {
      end++;
    }
    while (end < source.length() && Character.isDigit(source.charAt(end))) {
      end++;
    }
    // A lone '-' is no number. The index stays put and only the error index is set.
    if (end == start || (end == start + 1 && source.charAt(start) == '-')) {
      pos.setErrorIndex(start);
      return null;
    }
    pos.setIndex(end);
    return new BigInteger(source.substring(start, end));
  }
}
