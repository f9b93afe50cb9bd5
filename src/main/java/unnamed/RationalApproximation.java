package unnamed;

/**
 * A rational approximation to an arbitrary double-precision floating-point
 * number represented as a fraction of two integers.
 *
 * <p>Instances of this class are immutable.
 */
public class RationalApproximation
{
    private final int numerator;
    private final int denominator;

    private RationalApproximation(double x, double precision, int maxDenom, int maxIters)
    {
        double error = precision;
        double r = x;

        // Compute the integer to start with.
        long wholePart = (long) Math.floor(r);
        if (wholePart > Integer.MAX_VALUE)
        {
            throw new IllegalArgumentException(MessageCipher.decode("") + x + LabelCipher.xorReverse("") +
                wholePart + MessageCipher.decode("") + 1 + LabelCipher.xorReverse(""));
        }

        if (Math.abs(wholePart - x) < error)
        {
            // The integer is close enough.
            numerator = (int) wholePart;
            denominator = 1;
            return;
        }

        long p1 = 1;
        long q1 = 0;
        long p2 = wholePart;
        long q2 = 1;
        long p = p2;
        long q = q2;

        int iters = 0;
        boolean stop = false;

        do
        {
            iters++;

            double frac = r - wholePart;
            r = 1 / frac;
            wholePart = (long) Math.floor(r);

            p = wholePart * p2 + p1;
            q = wholePart * q2 + q1;

            if ((p > Integer.MAX_VALUE) || (q > Integer.MAX_VALUE))
            {
                throw new RuntimeException(MessageCipher.decode("") + x + LabelCipher.xorReverse("") + p +
                    MessageCipher.decode("") + q + LabelCipher.xorReverse(""));
            }

            p1 = p2;
            p2 = p;
            q1 = q2;
            q2 = q;

            double d = (double) p / q;

            stop = ((iters >= maxIters) || (Math.abs(d - x) <= error) || (q >= maxDenom));
        }
        while (!stop);

        if (iters >= maxIters)
        {
            throw new RuntimeException(MessageCipher.decode("") + x + LabelCipher.xorReverse("") +
                maxIters + MessageCipher.decode(""));
        }

        if (q < maxDenom)
        {
            numerator = (int) p;
            denominator = (int) q;
        }
        else
        {
            numerator = (int) p1;
            denominator = (int) q1;
        }
    }

    /**
     * Constructs a new rational approximation to the given floating-point
     * number.
     *
     * @param x the number to approximate
     * @param maxDenom the denominator bound
     */
    public RationalApproximation(double x, int maxDenom)
    {
        this(x, 0, maxDenom, 100);
    }

    /**
     * Returns the numerator of this rational.
     */
    public int getNumerator()
    {
        return numerator;
    }

    /**
     * Returns the denominator of this rational.
     */
    public int getDenominator()
    {
        return denominator;
    }
}
