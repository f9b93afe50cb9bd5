package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class ValueStrings {
    public static String decode(String s) {
        return s;
    }

    // a number as formula text: whole numbers without a fraction, others to 15 significant digits
    public static String format(double value) {
        // Example: 2.0 gives "2", while 1e15 fails the bound and comes out as "1E+15".
        if (value == Math.rint(value) && Math.abs(value) < 1e15) {
            return Long.toString((long) value);
        }
        // The value must be finite: NaN and infinities make new BigDecimal throw
        // NumberFormatException.
        return new java.math.BigDecimal(value).round(new java.math.MathContext(15)).stripTrailingZeros().toString();
    }

    public static String label(String s) {
        return s;
    }
}
