package unnamed;

/**
 * A rational number with an int numerator and denominator, as TIFF and EXIF
 * store them.
 */
public class Fraction extends Number {

    private static final long serialVersionUID = 1L;

    public final int numerator;
    public final int denominator;

    public Fraction(final int numerator, final int denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    /**
     * Returns the fraction num/den reduced to lowest terms; while the terms
     * do not fit in an int they are halved, which keeps their ratio close.
     */
    public static Fraction of(long num, long den) {
        if (den < 0) {
            num = -num;
            den = -den;
        }
        final long gcd = gcd(Math.abs(num), den);
        if (gcd > 1) {
            num /= gcd;
            den /= gcd;
        }
        while (num > Integer.MAX_VALUE || num < -Integer.MAX_VALUE || den > Integer.MAX_VALUE) {
            num >>= 1;
            den >>= 1;
        }
        return new Fraction((int) num, (int) den);
    }

    private static long gcd(long a, long b) {
        while (b != 0) {
            final long t = a % b;
            a = b;
            b = t;
        }
        return a;
    }

    /** Returns minus this fraction. */
    public Fraction negate() {
        return new Fraction(-numerator, denominator);
    }

    @Override
    public double doubleValue() {
        return (double) numerator / (double) denominator;
    }

    @Override
    public float floatValue() {
        return (float) numerator / (float) denominator;
    }

    @Override
    public int intValue() {
        return numerator / denominator;
    }

    @Override
    public long longValue() {
        return (long) numerator / denominator;
    }

    @Override
    public String toString() {
        return denominator == 1 ? Integer.toString(numerator) : numerator + "/" + denominator;
    }
}
