package unnamed;

/**
 * Evaluates a continued fraction whose partial quotients are supplied by subclasses.
 */
public abstract class AbstractSolver {

    /** Default convergence tolerance. */
    private static final double epsilon = 1.0E-8;

    public double solve
            (final double upperlimit, final double lowerlimit, final int maxIterations)
            throws FormattedException
    {
        // Always start counting from 0.
        int n = 0;

        // We need to initialize convergents with the first two iterates.
        double numerator1 = 1.0D;

        double numerator0 = this.valueAt(n, upperlimit);

        double denominator1 = 0.0D;

        double denominator0 = 1.0D;

        double x_n = numerator0/denominator0;

        double x_nm1 = Double.MAX_VALUE;

        while (n < maxIterations && x_nm1 > lowerlimit) {

            ++n;

            // Only need to compute 1 new value per iteration.
            final double a_n = this.valueAt(n, upperlimit);
            final double b_n = this.derivativeAt(n, upperlimit);

            double numerator2 = a_n * numerator0 + b_n * numerator1;
            double denominator2 = a_n * denominator0 + b_n * denominator1;

            boolean overflow = false;

            if (Double.isInfinite(numerator2) || Double.isInfinite(denominator2)) {
                double max = 1.0D;
                double prev = 1.0D;
                final int report = 5;
                final double fac1 = MathUtil4.max(a_n, b_n);
                if (fac1 <= 0.0D) {
                    throw new BracketException(ErrorMessages4.NUMERIC_OVERFLOW, upperlimit);
                }
                overflow = true;
                long i = 0L;
                while (i < report && overflow) {
                    prev = max;
                    max *= fac1;
                    if (a_n != 0.0D && a_n > b_n) {
                        numerator2 = numerator0 / prev + (b_n / max * numerator1);
                        denominator2 = denominator0 / prev + (b_n / max * denominator1);
                    }
                    else if (b_n != 0) {
                        numerator2 = (a_n / max * numerator0) + numerator1 / prev;
                        denominator2 = (a_n / max * denominator0) + denominator1 / prev;
                    }
                    overflow = Double.isInfinite(numerator2) || Double.isInfinite(denominator2);
                    ++i;
                }
            }
            if (overflow) {
                throw new BracketException(ErrorMessages4.NUMERIC_OVERFLOW, upperlimit);
            }

            // prepare for next iteration
            final double p = numerator2 / denominator2;
            if (Double.isNaN(p)) {
                throw new BracketException
                        (ErrorMessages4.NAN_RESULT, upperlimit);
            }
            else {
                x_nm1 = MathUtil4.abs(p / x_n - 1.0D);
                x_n = numerator2 / denominator2;
                numerator1 = numerator0;
                numerator0 = numerator2;
                denominator1 = denominator0;
                denominator0 = denominator2;
            }
        }

        if (n >= maxIterations) {
            throw new MaxIterationsException(maxIterations, ErrorMessages4.MAX_ITERATIONS, upperlimit);
        }
        return x_n;
    }

    public double solveDefault(final double lowerlimit) throws FormattedException {
        return this.solve(lowerlimit, epsilon, Integer.MAX_VALUE);
    }

    public double solveWithin(final double lowerlimit, final double delta)
            throws FormattedException
    {
        return this.solve(lowerlimit, delta, Integer.MAX_VALUE);
    }

    public double solveIterations(final double lowerlimit, final int maxIterations) throws FormattedException {
        return this.solve(lowerlimit, epsilon, maxIterations);
    }

    /**
     * Returns the value of 'a' at n'th partial quotient of the continued fraction.
     *
     * @param n
     *            index of step
     * @param x
     *            original value to approximate
     * @return The value of 'a' at n
     */
    public abstract double valueAt(int n, double x);

    /**
     * Returns the value of 'b' at n'th partial quotient of the continued fraction.
     *
     * @param n
     *            index of step
     * @param x
     *            original value to approximate
     * @return The value of 'b' at n
     */
    public abstract double derivativeAt(int n, double x);

    // XOR-decodes the string from its end, alternating between two keys.
    public static String unscramble(Object o) {
        int spareKey = 3 << 3 ^ (2 ^ 5);
        String string = (String) o;
        int length = string.length();
        char[] chars = new char[length];
        int secondKey = 2 << 3 ^ (2 ^ 5);
        int firstKey = (2 ^ 5) << 4 ^ (3 ^ 5) << 1;
        int index = length - 1;
        while (index >= 0) {
            chars[index] = (char) (string.charAt(index) ^ firstKey);
            index--;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (string.charAt(index) ^ secondKey);
            index--;
        }
        return new String(chars);
    }

}
