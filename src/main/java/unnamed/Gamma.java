/*
 * Static routines for the gamma family: log-gamma by a Lanczos sum, digamma and trigamma by
 * recurrence up to an asymptotic series, and the regularized incomplete gamma functions P and Q. P
 * sums a power series when x < a + 1 and otherwise returns 1 - Q, while Q uses a continued
 * fraction when x >= a + 1 and otherwise returns 1 - P, so each call ends in exactly one of the
 * two methods. The two-argument forms fix the tolerance at 1e-14 and the iteration cap at
 * Integer.MAX_VALUE.
 */
package unnamed;

public class Gamma
{
    private static final double epsilon = 1.0E-14;
    private static final double[] lanczosCoefficients;
    private static final double halfLogTwoPi;
    private static final double lanczosG = 49.0;
    public static final double eulerMascheroni = 0.5772156649015329;
    private static final double smallThreshold = 1.0E-5;

    static {
        lanczosCoefficients = new double[] { 0.9999999999999971, 57.15623566586292, -59.59796035547549, 14.136097974741746, -0.4919138160976202, 3.399464998481189e-05, 4.652362892704858e-05, -9.837447530487956e-05, 0.0001580887032249125, -0.00021026444172410488, 0.00021743961811521265, -0.0001643181065367639, 8.441822398385275e-05, -2.6190838401581408e-05, 3.6899182659531625e-06 };
        // Half of log(2π), computed once and added in every logGamma call.
        halfLogTwoPi = 0.5 * MathUtil4.log(6.283185307179586);
    }

    public static double digamma(final double n) {
        double n2;
        // Tiny positive n gives -γ - 1/n, and n >= 49 uses the asymptotic series; anything else
        // climbs with ψ(n) = ψ(n+1) - 1/n until it reaches 49, so n = 47.5 recurses twice (48.5,
        // then 49.5).
        if (n > 0.0 && n <= 1.0E-5) {
            n2 = -0.5772156649015329 - 1.0 / n;
        }
        else if (n >= 49.0) {
            // asymptotic expansion for large arguments
            final double n3 = 1.0 / (n * n);
            n2 = MathUtil4.log(n) - 0.5 / n - n3 * (0.08333333333333333 + n3 * (0.008333333333333333 - n3 / 252.0));
        }
        else {
            n2 = digamma(n + 1.0) - 1.0 / n;
        }
        return n2;
    }

    private Gamma() {
        super();
    }

    public static double logGamma(final double n) {
        double n2;
        if (!Double.isNaN(n) && n > 0.0) {
            double n3 = 0.0;
            final double n4 = 4.7421875;
            // Sums coefficient[i] / (n + i) from the last index down to 1, and coefficient[0] is
            // added after the loop; for n = 1 the denominators run from 15 down to 2.
            for (int i = Gamma.lanczosCoefficients.length - 1; i > 0; --i) {
                n3 += Gamma.lanczosCoefficients[i] / (n + i);
            }
            final double n5 = n3 + Gamma.lanczosCoefficients[0];
            final double n6 = n + n4 + 0.5;
            // log Γ(n) = (n + 0.5)·log t - t + ½·log(2π) + log(sum / n), with t = n + 4.7421875 +
            // 0.5; NaN and non-positive n return NaN instead.
            n2 = (n + 0.5) * MathUtil4.log(n6) - n6 + Gamma.halfLogTwoPi + MathUtil4.log(n5 / n);
        }
        else {
            n2 = Double.NaN;
        }
        return n2;
    }

    public static double trigamma(final double n) {
        double n2;
        // Tiny positive n gives 1/n², and below 49 the recurrence ψ'(n) = ψ'(n+1) + 1/n² climbs
        // the same way as digamma.
        if (n > 0.0 && n <= 1.0E-5) {
            n2 = 1.0 / (n * n);
        }
        else if (n >= 49.0) {
            final double n3 = 1.0 / (n * n);
            n2 = 1.0 / n + n3 / 2.0 + n3 / n * (0.16666666666666666 - n3 * (0.03333333333333333 + n3 / 42.0));
        }
        else {
            n2 = trigamma(n + 1.0) + 1.0 / (n * n);
        }
        return n2;
    }

    public static double regularizedGammaQ(final double n, final double n2, final double n3, final int n4) throws FormattedException {
        double n5;
        // NaN inputs, a <= 0 or x < 0 give NaN instead of throwing, and x = 0 gives Q = 1.
        if (Double.isNaN(n) || Double.isNaN(n2) || n <= 0.0 || n2 < 0.0) {
            n5 = Double.NaN;
        }
        else if (n2 == 0.0) {
            n5 = 1.0;
        }
        else if (n2 < n + 1.0) {
            n5 = 1.0 - regularizedGammaP(n, n2, n3, n4);
        }
        else {
            // continued fraction evaluation
            final AbstractSolver abstractSolver = new GammaContinuedFraction(n);
            // The prefactor exp(-x + a·log x - logΓ(a)) is divided by the value
            // GammaContinuedFraction reaches at x with tolerance n3 and iteration cap n4.
            n5 = MathUtil4.exp(-n2 + n * MathUtil4.log(n2) - logGamma(n)) * (1.0 / abstractSolver.solve(n2, n3, n4));
        }
        return n5;
    }

    public static double regularizedGammaP(final double n, final double n2, final double n3, final int n4) throws FormattedException {
        double n5;
        if (Double.isNaN(n) || Double.isNaN(n2) || n <= 0.0 || n2 < 0.0) {
            n5 = Double.NaN;
        }
        else if (n2 == 0.0) {
            n5 = 0.0;
        }
        else if (n2 >= n + 1.0) {
            n5 = 1.0 - regularizedGammaQ(n, n2, n3, n4);
        }
        else {
            // series expansion
            double n6 = 0.0;
            double n7 = 1.0 / n;
            double n8 = 1.0 / n;
            // Each term is the previous one times x / (a + k), starting from 1/a, and the loop
            // runs until term/sum falls to n3, the cap is hit or the sum overflows; for a = 1, x =
            // 0.5 the terms are 1, 0.25, 0.0417.
            while (MathUtil4.abs(n7 / n8) > n3 && n6 < n4 && n8 < Double.POSITIVE_INFINITY) {
                ++n6;
                n8 += (n7 *= n2 / (n + n6));
            }
            // Reaching the cap throws MaxIterationsException instead of returning a partial sum.
            if (n6 >= n4) {
                throw new MaxIterationsException(n4);
            }
            // An overflowed sum gives P = 1.
            if (Double.isInfinite(n8)) {
                n5 = 1.0;
            }
            else {
                n5 = MathUtil4.exp(-n2 + n * MathUtil4.log(n2) - logGamma(n)) * n8;
            }
        }
        return n5;
    }

    public static double regularizedGammaQ(final double n, final double n2) throws FormattedException {
        return regularizedGammaQ(n, n2, 1.0E-14, Integer.MAX_VALUE);
    }

    public static double regularizedGammaP(final double n, final double n2) throws FormattedException {
        return regularizedGammaP(n, n2, 1.0E-14, Integer.MAX_VALUE);
    }
}
