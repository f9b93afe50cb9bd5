/*
 * Formats a number with a text pattern, both evaluated at the given row and column, and returns a
 * StringValue or an error marker. A pattern that matches the first regular expression goes
 * straight to DecimalFormat. One that passes the separator-position checks is used as a
 * SimpleDateFormat pattern, with the number read as days from a fixed base. The rest are read as
 * fraction patterns: the code searches for the nearest numerator and denominator within the
 * denominator's digit count and prints them with or without a whole part.
 */
package unnamed;

import com.twelvemonkeys.imageio.color.DiscreteAlphaIndexColorModel;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public final class NumberDateFormatter extends BaseComparison {
    public FileEntry evaluateBinary(int rowIndex, int colIndex, FileEntry numericSupplier, FileEntry formatSupplier) {
        double value;
        String format;
        try {
            value = AbstractFunction.evaluateDouble(numericSupplier, rowIndex, colIndex);
            format = ValueCoercion.toText(formatSupplier, rowIndex, colIndex);
        } catch (ParseFailure parseFailure) {
            // An evaluation failure returns that failure's own error code instead of a formatted
            // value.
            return parseFailure.getErrorCode();
        }
        if (format.matches(DiscreteAlphaIndexColorModel.K(""))) {
            NumberFormat formatter = new DecimalFormat(format);
            return new StringValue(formatter.format(value));
        }
        if (format.indexOf(NameStrings.xorDecode("")) != format.lastIndexOf(DiscreteAlphaIndexColorModel.K(""))
                || format.indexOf(NameStrings.xorDecode("")) < 0 || format.contains("")) {
            try {
                DateFormat formatter = new SimpleDateFormat(format);
                // GregorianCalendar months start at 0, so 11 is the twelfth month. The whole part
                // adds days and the fraction of a day becomes milliseconds: 1.5 gives one day
                // after the base plus 43,200,000 ms, which is 12:00.
                Calendar calendar = new GregorianCalendar(1899, 11, 30, 0, 0, 0);
                calendar.add(Calendar.DAY_OF_MONTH, (int) Math.floor(value));
                double fractionalPart = value - Math.floor(value);
                calendar.add(Calendar.MILLISECOND, (int) Math.round(fractionalPart * 24 * 60 * 60 * 1000.0));
                return new StringValue(formatter.format(calendar.getTime()));
            } catch (Exception e) {
                // An invalid pattern makes SimpleDateFormat throw IllegalArgumentException, which,
                // like any other failure in this block, yields MEDIUM.
                return MarkerType2.MEDIUM;
            }
        }

        double integralPart = Math.floor(value);
        double fractionalPart = value - integralPart;
        // The product is zero when the value is whole or when its whole part is 0, so both 3.0 and
        // 0.5 produce empty text.
        if (integralPart * fractionalPart == 0) {
            return new StringValue("");
        }
        String[] formatParts = format.split(DiscreteAlphaIndexColorModel.K(""));
        String[] fractionParts;
        if (formatParts.length == 2) {
            fractionParts = formatParts[1].split(NameStrings.xorDecode(""));
        } else {
            fractionParts = format.split(DiscreteAlphaIndexColorModel.K(""));
        }
        if (fractionParts.length == 2) {
            // The number of digits in the denominator pattern sets the search bound: one digit
            // allows 1 to 9 and two digits allow 1 to 99. The nested loops run the bound squared
            // times, which is about a million trials for three digits.
            double nearestDenominator = Math.pow(10, fractionParts[1].length()) - 1;
            double nearestNumerator = 0;

            double nearestAbsDiff = 1;
            // Try to find a nearest fraction
            for (int tryDenominator = (int) (Math.pow(10, fractionParts[1].length()) - 1);
                    tryDenominator > 0; tryDenominator--) {
                for (int tryNumerator = (int) (Math.pow(10, fractionParts[1].length()) - 1); tryNumerator > 0; tryNumerator--) {
                    // Using >= lets later ties win, and the loops count down. For 0.5 with one
                    // digit, the pairs 4/8, 3/6 and 2/4 are each overtaken by 1/2. The starting
                    // difference of 1 is always met by 1/1, since the fraction lies in [0, 1).
                    if (nearestAbsDiff >= Math.abs(((double) tryNumerator / tryDenominator) - fractionalPart)) {
                        nearestNumerator = tryNumerator;
                        nearestDenominator = tryDenominator;
                        nearestAbsDiff = Math.abs(((double) tryNumerator / tryDenominator) - fractionalPart);
                    }
                }
            }
            NumberFormat numeratorFormat = new DecimalFormat(fractionParts[0]);
            NumberFormat denominatorFormat = new DecimalFormat(fractionParts[1]);
            // whole part, then the fraction
            if (formatParts.length == 2) {
                NumberFormat integralFormat = new DecimalFormat(formatParts[0]);
                String formattedValue = integralFormat.format(integralPart)
                        + NameStrings.xorDecode("")
                        + numeratorFormat.format(nearestNumerator)
                        + DiscreteAlphaIndexColorModel.K("")
                        + denominatorFormat.format(nearestDenominator);
                return new StringValue(formattedValue);
            } else {
                // fraction only, with the whole part folded into the numerator
                String formattedValue = numeratorFormat.format(nearestNumerator + nearestDenominator * integralPart)
                        + NameStrings.xorDecode("")
                        + denominatorFormat.format(nearestDenominator);
                return new StringValue(formattedValue);
            }
        }

        // A pattern that does not split into exactly a numerator part and a denominator part ends
        // here with MEDIUM.
        return MarkerType2.MEDIUM;
    }
}
