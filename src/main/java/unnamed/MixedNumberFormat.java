package unnamed;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

/**
 * Format of a mixed number. A mixed number's whole part is formatted with a separate format. The
 * parse methods can also parse simple fractions.
 */
public class MixedNumberFormat extends FractionFormat {
  /**
   * The serial version of this class.
   */
  private static final long serialVersionUID = 760934726031766749L;

  /**
   * Creates the default format, using the default integer format for whole, numerator, and
   * denominator.
   */
  public MixedNumberFormat() {
    this(defaultIntegerFormat());
  }

  /**
   * Creates a composite fraction format of integers.
   *
   * @param wholeFormat format of the whole portion
   * @param numeratorFormat format of the numerator portion
   * @param denominatorFormat format of the denominator portion
   */
  public MixedNumberFormat(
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
  public MixedNumberFormat(NumberFormat format) {
    this(format, (NumberFormat) format.clone(), (NumberFormat) format.clone());
  }

  /**
   * Parses a composite fraction. Can also parse fractions as parsed by the super class.
   *
   * @param text the string to parse
   * @param parsePosition the current position
   * @return the parsed number if parsing was successful; <code>null</code>, otherwise
   */
  @Override
  public MixedNumber parse(String text, ParsePosition parsePosition) {
    MixedNumber result = super.parse(text, parsePosition);

    if (result != null) {
      return result;
    }

    int initialIndex = parsePosition.getIndex();

    skipWhitespace(text, parsePosition);
    Number whole = getWholeFormat().parse(text, parsePosition);
    if (whole == null) {
      parsePosition.setIndex(initialIndex);
      return null;
    }
    skipWhitespace(text, parsePosition);
    Number numerator = getNumeratorFormat().parse(text, parsePosition);
    if (numerator == null) {
      parsePosition.setIndex(initialIndex);
      return null;
    }
    if (numerator.intValue() < 0) {
      parsePosition.setIndex(initialIndex);
      return null;
    }
    int fracPos = parsePosition.getIndex();
    char sep = peekChar(text, parsePosition);
    switch (sep) {
      case 0:
        // A whole number.
        result = new MixedNumber(numerator.intValue(), 1);
        break;
      case '/':
        skipWhitespace(text, parsePosition);
        Number denominator = getDenominatorFormat().parse(text, parsePosition);
        if (denominator == null) {
          parsePosition.setIndex(initialIndex);
          return null;
        }
        // No negative denominators.
        if (denominator.intValue() < 0) {
          parsePosition.setIndex(initialIndex);
          return null;
        }
        int valueWhole = whole.intValue();
        int valueNumerator = numerator.intValue();
        int valueDenominator = denominator.intValue();
        result =
            new MixedNumber(
                (valueNumerator + valueDenominator * Math.abs(valueWhole))
                    * MathUtil3.signum(valueWhole),
                valueDenominator);
        break;
      default:
        parsePosition.setIndex(initialIndex);
        parsePosition.setErrorIndex(fracPos);
        return null;
    }
    return result;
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
   * @param valueObject the fraction to format
   * @param buffer the target
   * @param pos provides alignment information
   * @return <code>buffer</code>
   */
  @Override
  public StringBuffer formatFraction(MixedNumber valueObject, StringBuffer buffer, FieldPosition pos) {
    pos.setBeginIndex(0);
    pos.setEndIndex(0);
    int numerator = valueObject.getNumerator();
    int denominator = valueObject.getDenominator();

    // Separate the whole from the numerator.
    int valueWhole = numerator / denominator;
    numerator = numerator % denominator;
    if (valueWhole != 0) {
      // Format the whole.
      getWholeFormat().format(valueWhole, buffer, pos);
      buffer.append(' ');
      numerator = Math.abs(numerator);
    }
    // Format the numerator and denominator.
    getNumeratorFormat().format(numerator, buffer, pos);
    buffer.append(TextException.transformChars(""));
    getDenominatorFormat().format(denominator, buffer, pos);
    return buffer;
  }

  // Fields.

  /** The whole portion of the mixed fraction is formatted with this. */
  private NumberFormat wholeFormat;
}
