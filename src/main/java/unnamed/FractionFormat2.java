package unnamed;

import java.math.BigInteger;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

/**
 * Format of a fraction, allowing for whole numbers separate from the numerator and denominator.
 */
public class FractionFormat2 extends AbstractFractionFormat {
  /**
   * The serial version of this class.
   */
  private static final long serialVersionUID = -6337346779577272307L;

  /**
   * Creates the default format, using the default number format for whole, numerator, and
   * denominator.
   */
  public FractionFormat2() {
    this(defaultNumberFormat());
  }

  /**
   * Creates a composite fraction format.
   *
   * @param wholeFormat format of the whole portion
   * @param numeratorFormat format of the numerator portion
   * @param denominatorFormat format of the denominator portion
   */
  public FractionFormat2(
      NumberFormat wholeFormat, NumberFormat numeratorFormat, NumberFormat denominatorFormat) {
    super(numeratorFormat, denominatorFormat);
    setWholeFormat(wholeFormat);
  }

  /**
   * Creates a fraction format that uses the same format for all the components. Uses a copy of
   * <code>format</code> for the numerator and denominator parts.
   *
   * @param format the format for the whole, numerator and denominator parts
   */
  public FractionFormat2(NumberFormat format) {
    this(format, (NumberFormat) format.clone(), (NumberFormat) format.clone());
  }

  /**
   * Parses a composite fraction. Can also parse fractions as parsed by the super class.
   *
   * @param text the string to parse
   * @param pos the current position
   * @return the parsed fraction if parsing was successful; <code>null</code>, otherwise
   */
  @Override
  public Coefficient parse(String text, ParsePosition pos) {
    Coefficient fraction;
    BigInteger numerator, denominator;

    // Try to parse just a simple fraction.
    fraction = super.parse(text, pos);
    if (fraction != null) return fraction;
    int initialPos = pos.getIndex();
    // Parse the whole.
    skipWhitespace(text, pos);
    BigInteger whole = parseBigInteger(text, pos);
    if (whole == null) {
      pos.setIndex(initialPos);
      return null;
    }
    skipWhitespace(text, pos);
    numerator = parseBigInteger(text, pos);
    if (numerator == null) {
      pos.setIndex(initialPos);
      return null;
    }
    if (numerator.compareTo(BigInteger.ZERO) < 0) {
      pos.setIndex(initialPos);
      return null;
    }
    int fracPos = pos.getIndex();
    char sep = peekChar(text, pos);
    switch (sep) {
      case 0:
        fraction = new Coefficient(numerator);
        break;
      case '/':
        skipWhitespace(text, pos);
        denominator = parseBigInteger(text, pos);
        if (denominator == null) {
          pos.setIndex(initialPos);
          return null;
        }
        // No negative denominators.
        if (denominator.compareTo(BigInteger.ZERO) < 0) {
          pos.setIndex(initialPos);
          return null;
        }
        boolean isNegative = whole.compareTo(BigInteger.ZERO) < 0;
        if (isNegative) whole = whole.negate();
        numerator = whole.multiply(denominator).add(numerator);
        // Give the whole part the negative sign.
        if (isNegative) numerator = numerator.negate();
        fraction = new Coefficient(numerator, denominator);
        break;
      default:
        pos.setIndex(initialPos);
        pos.setErrorIndex(fracPos);
        return null;
    }
    return fraction;
  }

  /**
   * Sets the format to be used for the whole portion of the mixed fraction.
   *
   * @param wholeFormat the new format
   */
  public void setWholeFormat(NumberFormat wholeFormat) {
    if (wholeFormat == null) throw new DefaultView(ErrorMessages4.NULL_FORMAT);
    this.wholeFormat = wholeFormat;
  }

  /**
   * Returns the format for the whole part of the mixed fraction.
   *
   * @return the format
   */
  public NumberFormat getWholeFormat() {
    return wholeFormat;
  }

  /**
   * Formats the whole part.
   *
   * @param mf the fraction to format
   * @param buffer the target
   * @param pos provides alignment information
   * @return <code>buffer</code>
   */
  @Override
  public StringBuffer formatFraction(Coefficient mf, StringBuffer buffer, FieldPosition pos) {
    pos.setBeginIndex(0);
    pos.setEndIndex(0);
    BigInteger numerator = mf.getNumerator();
    BigInteger denominator = mf.getDenominator();

    // Separate the whole from the numerator.
    BigInteger whole = numerator.divide(denominator);
    numerator = numerator.remainder(denominator);

    if (!BigInteger.ZERO.equals(whole)) {
      // Format the whole.
      getWholeFormat().format(whole, buffer, pos);
      buffer.append(' ');
      if (numerator.compareTo(BigInteger.ZERO) < 0) numerator = numerator.negate();
    }
    // Format the numerator and denominator.
    getNumeratorFormat().format(numerator, buffer, pos);
    buffer.append(ActionKeys.separator(""));
    getDenominatorFormat().format(denominator, buffer, pos);
    return buffer;
  }

  // Fields.

  /** The whole portion of the mixed fraction is formatted with this. */
  private NumberFormat wholeFormat;
}
