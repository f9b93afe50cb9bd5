package unnamed;

/**
 * Rounding and comparing of the values shown in the photo table.
 */
public class MathUtils {
    // relative tolerance under which two ratios count as equal
    private static final double EPSILON = 1.0E-4;

    // the value rounded half up to the given number of decimals
    public static double round(double value, int decimals) {
        // NaN and infinities have no decimal form, so they come back unchanged.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        // Rounding the decimal text rather than the binary value makes 2.675 round to 2.68.
        return new java.math.BigDecimal(Double.toString(value)).setScale(decimals, java.math.RoundingMode.HALF_UP).doubleValue();
    }

    public static float round(float value, int decimals) {
        // Rounds as a double, then casts back, so float precision limits the result.
        return (float) round((double) value, decimals);
    }

    public static boolean nearlyEqual(double a, double b) {
        if (a == b) {
            return true;
        }
        double scale = Math.max(Math.abs(a), Math.abs(b));
        // The tolerance is absolute at 1e-4 up to magnitude 1 and relative above it; 10000 and
        // 10001 count as equal.
        return Math.abs(a - b) <= EPSILON * Math.max(1.0, scale);
    }
}
