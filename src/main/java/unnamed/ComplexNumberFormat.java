/*
 * Formats and parses complex numbers as a real part, a sign separator, the imaginary magnitude and
 * a suffix, using two NumberFormat instances and helpers inherited from ParenNumberFormat. format
 * sends Complex and plain Number values to appendComplex. parseComplexAt reads the real part, a
 * sign character, the imaginary part and the suffix, rewinding the ParsePosition on most failures.
 * Every constructor ends in the three-argument one, whose setters reject a null format and a null
 * or empty suffix.
 */
package unnamed;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Locale;

public class ComplexNumberFormat
      extends ParenNumberFormat {
    private static final String EMPTY = "";

    private static final long serialVersionUID = -3343698360149467646L;
    private NumberFormat realFormat;
    private NumberFormat imaginaryFormat;
    private String suffix;

    public static Locale[] availableLocales() {
        return NumberFormat.getAvailableLocales();
    }

public ComplexNumberFormat() {
        this("", getNumberFormat());
    }

    public ComplexNumberFormat(NumberFormat format) {
        this("", format);
    }

    public ComplexNumberFormat(NumberFormat imaginaryFormat, NumberFormat realFormat)
    {
      this("", imaginaryFormat, realFormat);
    }

    public ComplexNumberFormat(String suffix) {
        this(suffix, getNumberFormat());
    }

    public ComplexNumberFormat(String imaginaryCharacter, NumberFormat format) {
        // Clones format so the two parts hold separate instances, and changing one does not alter
        // the other.
        this(imaginaryCharacter, format, (NumberFormat)format.clone());
    }

public ComplexNumberFormat(String imaginaryCharacter, NumberFormat imaginaryFormat, NumberFormat realFormat)
    {
      setSuffix(imaginaryCharacter);
      setRealFormat(realFormat);
      setImaginaryFormat(imaginaryFormat);
    }

    public static String formatComplex(Complex c) {
        return getDefaultInstance().format(c);
    }

public static ComplexNumberFormat forLocale(Locale locale)
  {
    NumberFormat format = getNumberFormat(locale);
    return new ComplexNumberFormat(format);
  }

    /**
     * Builds a new instance for the current default locale on every call; nothing is cached.
     */
    public static ComplexNumberFormat getDefaultInstance()
    {
      return forLocale(Locale.getDefault());
    }

    public StringBuffer format(Object obj, StringBuffer dest, FieldPosition pos) {
        StringBuffer ret = null;
        if ((obj instanceof Complex))
        {
          ret = appendComplex((Complex)obj, dest, pos);
        }
        else if ((obj instanceof Number))
        {
          ret = appendComplex(new Complex(((Number)obj).doubleValue(), 0.0D), dest, pos);
        }
        else
        {
          // A null obj fails both instanceof tests and reaches obj.getClass(), which throws a
          // NullPointerException.
          throw ExceptionFactory.createException(LocalizedFormat.CANNOT_FORMAT_OBJECT, new Object[] { obj.getClass().getName() });
        }
        return ret;
    }

    public StringBuffer appendComplex(Complex complex, StringBuffer dest, FieldPosition pos) {
        pos.setBeginIndex(0);
        pos.setEndIndex(0);

        double re = complex.getReal();
        // The real part is written with the instance from getImaginaryFormat, and the imaginary
        // part below with the one from getRealFormat.
        formatNumber(re, getImaginaryFormat(), dest, pos);

        double im = complex.getImaginary();
        // A negative imaginary part is written as a separator plus its magnitude. For example, 1.5
        // − 2i writes 1.5, the negative-case separator, 2 and the suffix. A zero or −0.0 imaginary
        // part writes only the real part, and NaN takes the positive branch.
        if (im < 0.0D) {
            dest.append(com.drew.imaging.ico.nUl.K(""));
            formatNumber(-im, getRealFormat(), dest, pos);
            dest.append(getSuffix());
        }
        else if ((im > 0.0D) || (Double.isNaN(im))) {
            dest.append(Descriptor.decode(""));
            formatNumber(im, getRealFormat(), dest, pos);
            dest.append(getSuffix());
        }

        return dest;
    }

    @Override
    public Object parseObject(String source, ParsePosition pos) {
        return parseComplexAt(source, pos);
    }

    public Complex parseComplex(String source)
            throws ParseException {
        ParsePosition parsePosition = new ParsePosition(0);
        Complex c = parseComplexAt(source, parsePosition);
        // An index still at 0 means nothing was consumed. That case is reported as a
        // ParseException carrying the recorded error index.
        if (parsePosition.getIndex() == 0) {
            throw ExceptionFactory.createParseException(parsePosition.getErrorIndex(), LocalizedFormat.UNPARSEABLE_COMPLEX_NUMBER, new Object[]{source});
        }

        return c;
    }

    public Complex parseComplexAt(String source, ParsePosition pos) {
        // Saved so failures up to and including the imaginary part can put the position back where
        // parsing began.
        int initialIndex = pos.getIndex();

        parseAndRewind(source, pos); Number real = parseNumber(source, getImaginaryFormat(), pos);
        if (real == null)
        {
            pos.setIndex(initialIndex);
            return null;
        }
        int newIndex = pos.getIndex();

        char operator = parseNextChar(source, pos);
        int sign = 0;
        // '+' and '-' set the sign of the imaginary part. A NUL character from parseNextChar means
        // nothing follows, which gives a pure real. Anything else rewinds and records the error
        // just after the real part.
        switch (operator) {
            case '+':
                sign = 1;
                break;
            case '-':
                sign = -1;
                break;
            case '\000':
                return new Complex(real.doubleValue(), 0.0D);

            default:
                pos.setIndex(initialIndex);
                pos.setErrorIndex(newIndex);
                return null;
        }

        parseAndRewind(source, pos);
        Number imaginary = parseNumber(source, getImaginaryFormat(), pos);
        if (imaginary == null)
        {
          pos.setIndex(initialIndex);
          return null;
        }

        if (!consume(source, getSuffix(), pos)) {
            return null;
        }

        // The imaginary number is parsed unsigned and multiplied by the sign, so the text for 3 −
        // 4 followed by the suffix gives Complex(3, −4).
        return new Complex(real.doubleValue(), imaginary.doubleValue() * sign);
    }

    public NumberFormat getRealFormat()
    {
      return this.realFormat;
    }

    public NumberFormat getImaginaryFormat()
    {
      return this.imaginaryFormat;
    }

    public String getSuffix()
    {
      return this.suffix;
    }

    public void setRealFormat(NumberFormat format)
    {
      if (format == null) {
        throw new DefaultView(LocalizedFormat.NULL_REAL_FORMAT);
      }

      this.realFormat = format;
    }

    public void setImaginaryFormat(NumberFormat format)
    {
      if (format == null) {
        throw new DefaultView(LocalizedFormat.NULL_IMAGINARY_FORMAT);
      }

      this.imaginaryFormat = format;
    }

    public void setSuffix(String suffix)
    {
      if ((suffix == null) || (suffix.length() == 0)) {
        throw ExceptionFactory.createException(LocalizedFormat.NULL_OR_EMPTY_SUFFIX);
      }

      this.suffix = suffix;
    }
}
