package unnamed;

import java.util.Arrays;

/**
 * Static helpers of the numerics classes: signs, binomial coefficients, order checks, equality
 * and hash codes of numbers and arrays.
 */
public final class MathUtil3 {

    private MathUtil3() {
    }

    /** -1, 0 or +1 after the sign of x (NaN for NaN). */
    public static double sign(double x) {
        if (Double.isNaN(x)) {
            return Double.NaN;
        }
        return (x == 0.0) ? 0.0 : (x > 0.0) ? 1.0 : -1.0;
    }

    /** -1, 0 or +1 after the sign of x. */
    public static int signum(int x) {
        return (x == 0) ? 0 : (x > 0) ? 1 : -1;
    }

    /** n! / (k! (n-k)!), exact for results that fit a long, in floating point past that. */
    public static double binomialCoefficient(int n, int k) {
        if (n < k) {
            throw new NumberBase(ErrorMessages4.OUT_OF_RANGE, n, k, true);
        }
        if (k < 0) {
            throw new NumberBase(ErrorMessages4.OUT_OF_RANGE, k, 0, true);
        }
        if (k == 0 || k == n) {
            return 1;
        }
        if (k > n / 2) {
            k = n - k;
        }
        long result = 1;
        for (int j = 1; j <= k; j++) {
            // result * (n - k + j) stays divisible by j at every step
            long gcd = gcd(result, j);
            long a = result / gcd;
            long b = (n - k + j) / (j / gcd);
            if (a != 0 && Math.abs(b) > Long.MAX_VALUE / Math.abs(a)) {
                double value = result;
                for (int i = j; i <= k; i++) {
                    value = value * (n - k + i) / i;
                }
                return value;
            }
            result = a * b;
        }
        return result;
    }

    private static long gcd(long a, long b) {
        while (b != 0) {
            long t = a % b;
            a = b;
            b = t;
        }
        return Math.abs(a);
    }

    /**
     * Checks that the values run in the given direction, strictly or not.
     *
     * @throws BoundedIntegerRange if they do not
     */
    public static void checkOrder(double[] values, BoundType type, boolean strict) {
        for (int i = 1; i < values.length; i++) {
            double prev = values[i - 1];
            double cur = values[i];
            boolean ok;
            if (type == BoundType.INCREASING) {
                ok = strict ? cur > prev : cur >= prev;
            } else {
                ok = strict ? cur < prev : cur <= prev;
            }
            if (!ok) {
                throw new BoundedIntegerRange(cur, prev, i, type, strict);
            }
        }
    }

    public static void sort(double[] values) {
        Arrays.sort(values);
    }

    /** True if both are NaN or both are equal. */
    public static boolean sameValue(double a, double b) {
        return (Double.isNaN(a) && Double.isNaN(b)) || a == b;
    }

    /** True if both are NaN or both are equal. */
    public static boolean sameValue(float a, float b) {
        return (Float.isNaN(a) && Float.isNaN(b)) || a == b;
    }

    /** True if both are NaN or both are equal. */
    public static boolean floatsEqual(float a, float b) {
        return sameValue(a, b);
    }

    /** True if both are null, or of the same length with equal elements (NaN equal to NaN). */
    public static boolean arraysEqual(double[] a, double[] b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a.length != b.length) {
            return false;
        }
        for (int i = 0; i < a.length; i++) {
            if (!sameValue(a[i], b[i])) {
                return false;
            }
        }
        return true;
    }

    public static int hash(double value) {
        return Double.valueOf(value).hashCode();
    }

    public static int hashDouble(double value) {
        return hash(value);
    }

    public static int hashValue(double value) {
        return hash(value);
    }

    public static int hashArray(double[] values) {
        return Arrays.hashCode(values);
    }
}
