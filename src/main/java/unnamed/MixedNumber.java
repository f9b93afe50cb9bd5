/*
 * Holds a fraction that the int constructor normalizes: positive denominator, sign on the
 * numerator, common factors removed, so equals and hashCode can compare fields directly. The
 * double constructor instead builds continued-fraction convergents until one lies within 1e-5 of
 * the value. compareTo cross-multiplies in long so that products of two ints cannot overflow.
 */
package unnamed;

/**
 * A fraction of two ints in lowest terms, the sign on the numerator.
 */
public class MixedNumber extends Number implements Comparable<MixedNumber> {

    private static final long serialVersionUID = 1L;

    private static final double DEFAULT_EPSILON = 1e-5;

    private static final int DEFAULT_MAX_ITERATIONS = 100;

    private final int numerator;

    private final int denominator;

    public MixedNumber(int num, int den) {
        if (den == 0) {
            throw new ArithmeticException(ErrorMessages4.ZERO_NOT_ALLOWED.format(java.util.Locale.US, new Object[] { num, den }));
        }
        if (den < 0) {
            // Negating Integer.MIN_VALUE overflows back to itself, so with a negative denominator
            // either part at that value cannot be normalized.
            if (num == Integer.MIN_VALUE || den == Integer.MIN_VALUE) {
                throw new ArithmeticException(ErrorMessages4.NUMERIC_OVERFLOW.format(java.util.Locale.US, new Object[] { num, den }));
            }
            num = -num;
            den = -den;
        }
        // Example: 4/-6 becomes -4/6, and gcd 2 gives -2/3; a zero numerator makes the gcd equal
        // to den, so 0/5 becomes 0/1.
        int d = gcd(Math.abs(num), den);
        if (d > 1) {
            num /= d;
            den /= d;
        }
        this.numerator = num;
        this.denominator = den;
    }

    /**
     * The fraction nearest to the value found by its continued fraction, to within 1e-5.
     *
     * @throws BracketException if no fraction is found within 100 steps or the terms overflow
     */
    public MixedNumber(double value) throws BracketException {
        final long overflow = Integer.MAX_VALUE;
        double r0 = value;
        long a0 = (long) Math.floor(r0);
        if (Math.abs(a0) > overflow) {
            throw new BracketException(ErrorMessages4.NUMERIC_OVERFLOW, value);
        }
        // A value within 1e-5 of its floor is stored as that whole number over 1, so 2.000001
        // becomes 2/1.
        if (Math.abs(a0 - value) < DEFAULT_EPSILON) {
            this.numerator = (int) a0;
            this.denominator = 1;
            return;
        }
        // The previous two convergents are seeded as 1/0 and a0/1, so p2 = a1*p1 + p0 and q2 =
        // a1*q1 + q0 give the next one; 0.75 gives a0 = 0, then 1/1, then 3/4, within 1e-5 after
        // two steps.
        long p0 = 1;
        long q0 = 0;
        long p1 = a0;
        long q1 = 1;
        long p2;
        long q2;
        int n = 0;
        boolean stop = false;
        do {
            ++n;
            double r1 = 1.0 / (r0 - a0);
            long a1 = (long) Math.floor(r1);
            p2 = (a1 * p1) + p0;
            q2 = (a1 * q1) + q0;
            // Longs keep the products exact, so terms that no longer fit an int are caught here,
            // before the casts at the end.
            if (Math.abs(p2) > overflow || q2 > overflow) {
                throw new BracketException(ErrorMessages4.NUMERIC_OVERFLOW, value);
            }
            double convergent = (double) p2 / (double) q2;
            if (n < DEFAULT_MAX_ITERATIONS && Math.abs(convergent - value) > DEFAULT_EPSILON) {
                p0 = p1;
                p1 = p2;
                q0 = q1;
                q1 = q2;
                a0 = a1;
                r0 = r1;
            } else {
                stop = true;
            }
        } while (!stop);
        // Reaching step 100 throws even when that last convergent is close enough.
        if (n >= DEFAULT_MAX_ITERATIONS) {
            throw new BracketException(ErrorMessages4.MAX_ITERATIONS, value);
        }
        this.numerator = (int) p2;
        this.denominator = (int) q2;
    }

    private static int gcd(int a, int b) {
        while (b != 0) {
            int t = a % b;
            a = b;
            b = t;
        }
        return a == 0 ? 1 : a;
    }

    public int getNumerator() {
        return numerator;
    }

    public int getDenominator() {
        return denominator;
    }

    @Override
    public double doubleValue() {
        return (double) numerator / (double) denominator;
    }

    @Override
    public float floatValue() {
        return (float) doubleValue();
    }

    @Override
    public int intValue() {
        return (int) doubleValue();
    }

    @Override
    public long longValue() {
        return (long) doubleValue();
    }

    @Override
    public int compareTo(MixedNumber o) {
        // Comparing num1*den2 with num2*den1 is valid because both denominators are positive.
        return Long.compare((long) numerator * o.denominator, (long) o.numerator * denominator);
    }

    @Override
    public boolean equals(Object o) {
        // Field equality works because the int constructor reduces to lowest terms, so 2/4 and 1/2
        // compare equal.
        return o instanceof MixedNumber && ((MixedNumber) o).numerator == numerator
                && ((MixedNumber) o).denominator == denominator;
    }

    @Override
    public int hashCode() {
        return 37 * (37 * 17 + numerator) + denominator;
    }
}
