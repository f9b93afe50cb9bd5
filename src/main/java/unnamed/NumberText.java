package unnamed;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Writes a number as a spreadsheet shows it: at most 15 significant digits, no trailing zeros,
 * an exponent for very large and very small values.
 */
public final class NumberText {

    private static final MathContext DIGITS = new MathContext(15);

    private NumberText() {
    }

    public static String format(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return Double.toString(value);
        }
        // -0.0 also prints as "0".
        if (value == 0) {
            return "0";
        }
        // new BigDecimal(double) is exact, and rounding to 15 digits hides binary noise: 0.1 + 0.2
        // prints "0.3".
        BigDecimal rounded = new BigDecimal(value).round(DIGITS).stripTrailingZeros();
        // This is the decimal exponent of the leading digit. For 1234.5 the precision is 5 and the
        // scale 1, giving 3.
        int exponent = rounded.precision() - rounded.scale() - 1;
        // 1E20 prints "1E+20" and 1.5E-10 prints "1.5E-10", while 123456.7 stays plain.
        if (exponent >= 20 || exponent < -9) {
            BigDecimal mantissa = rounded.movePointLeft(exponent);
            return mantissa.toPlainString() + "E" + (exponent < 0 ? "-" : "+") + Math.abs(exponent);
        }
        return rounded.toPlainString();
    }
}
