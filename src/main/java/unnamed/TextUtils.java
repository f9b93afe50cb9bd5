/*
 * Static helpers for formatting durations and two-digit numbers, rounding to a number of decimals,
 * and XOR-scrambling strings.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class TextUtils {
    /**
     * Fills a new array of the same length from the end, XORing characters alternately with k and
     * key2. The argument must be a String.
     */
    public static String decodeText(Object a) {
        int m = 2 ^ 5, n = m << 3 ^ m, key1 = 3 ^ 5;
        String r = (String) a;
        a = r;
        int nN = r.length();
        char[] nR = new char[nN];
        int i, k, key2 = key1 << 4 ^ 3, key3 = 4, key4 = 3;
        for (k = key1 << key3 ^ key4, i = nN - 1; i >= 0; ) {
            nR[i] = (char) (((String) a).charAt(i--) ^ k);
            if (i < 0)
                break;
            nR[i] = (char) (((String) a).charAt(i--) ^ key2);
        }
        return new String(nR);
    }

    /**
     * Formats as minutes'seconds.millis: 125042 gives 2'5.042. Seconds are not zero-padded.
     */
    public static String formatDuration(long milliseconds) {
        return (milliseconds / 1000 / 60) + "'" + ((milliseconds / 1000) % 60) + "." + String.format("%03d", milliseconds % 1000);
    }

    public static double roundTo(double value, int decimals) {

        // With zero decimals the int cast rounds half away from zero, so 2.5 gives 3 and -2.5
        // gives -3; out-of-range values clamp to int limits.
        if (decimals == 0) {
            if (value > 0) {
                return (int) (value + 0.5);
            } else {
                return (int) (value - 0.5);
            }
        }

        if (Double.isNaN(value)) {
            return 0;
        }

        // BigDecimal takes the double's exact binary value, so 0.125 at two places becomes 0.12
        // under HALF_EVEN. Infinity throws NumberFormatException.
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(decimals, RoundingMode.HALF_EVEN);
        return bd.doubleValue();
    }

    // a whole number with at least two digits, as in minutes and seconds
    public static String intToString(int value) {
        // Negative values get no padding, so -5 stays "-5".
        return (value >= 0 && value < 10 ? "0" : "") + value;
    }

    /**
     * Returns its argument unchanged.
     */
    public static String decode(String s) {
        return s;
    }
}
