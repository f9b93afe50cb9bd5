package unnamed;

import java.io.Serializable;

/**
 * Base of the continuous distributions: the inverse of the cumulative probability is found by
 * bracketing the root of {@code cumulativeProbability(x) - p} from a start point inside the
 * domain the sub-class gives for p, then narrowing the bracket.
 * <p>
 * Sub-classes give their domain under one of several names; each default here asks the next
 * name, so whichever a sub-class overrides is used.
 */
public abstract class AbstractDistribution2 implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Default absolute accuracy of the inverse. */
    public static final double DEFAULT_SOLVER_ACCURACY = 1.0E-6;

    /** Largest number of bracket widenings and of narrowing steps. */
    private static final int MAX_ITERATIONS = 10000;

    protected AbstractDistribution2() {
    }

    /** P(X <= x). */
    public double cumulativeProbability(double x) throws FormattedException {
        // A subclass overrides this or cdf. If it overrides neither, the call throws.
        return cdf(x);
    }

    /** P(X <= x). */
    public double cdf(double x) throws FormattedException {
        throw new UnsupportedOperationException(ErrorMessages4.UNSUPPORTED_OPERATION.getValue());
    }

    /** P(x0 <= X <= x1). */
    public double intervalProbability(double x0, double x1) throws FormattedException {
        // Equal bounds are allowed and give 0 for a continuous cdf.
        if (x0 > x1) {
            throw ExceptionFactory.create(ErrorMessages4.LOWER_BOUND_EXCEEDS_UPPER, x0, x1);
        }
        return cumulativeProbability(x1) - cumulativeProbability(x0);
    }

    /** The density at x. */
    public double density(double x) {
        throw new UnsupportedOperationException(ErrorMessages4.UNSUPPORTED_OPERATION.getValue());
    }

    /** The x with P(X <= x) = p. */
    public double inverseCumulativeProbability(double p) throws FormattedException {
        return solveInverse(p);
    }

    /** The x with P(X <= x) = p. */
    public double apply(double p) throws FormattedException {
        return solveInverse(p);
    }

    /** The median: the x with P(X <= x) = 1/2. */
    public double getMedian() throws FormattedException {
        return inverseCumulativeProbability(0.5);
    }

    /** Start point of the search for the inverse at p. */
    public double getInitialDomain(double p) {
        return median(p);
    }

    /** Start point of the search for the inverse at p. */
    public double median(double p) {
        // Example: domain [0, 4] starts at 2, [0, unbounded) at 1, (-unbounded, 4] at 3, and a
        // domain with no bounds at 0.
        double lo = getDomainLowerBound(p);
        double hi = getDomainUpperBound(p);
        // A bound equal to -Double.MAX_VALUE or Double.MAX_VALUE counts as absent.
        if (lo > -Double.MAX_VALUE && hi < Double.MAX_VALUE) {
            return 0.5 * (lo + hi);
        }
        if (lo > -Double.MAX_VALUE) {
            return lo + 1.0;
        }
        if (hi < Double.MAX_VALUE) {
            return hi - 1.0;
        }
        return 0.0;
    }

    /** Lowest x the search for the inverse at p goes to. */
    public double getDomainLowerBound(double p) {
        // Each name asks the next one. lowerBound ends the chain, so overriding any link changes
        // the bound.
        return getLowerBoundForP(p);
    }

    public double getLowerBoundForP(double p) {
        return lowerBoundOf(p);
    }

    public double lowerBoundOf(double p) {
        return lowerBound(p);
    }

    public double lowerBound(double p) {
        return -Double.MAX_VALUE;
    }

    /** Highest x the search for the inverse at p goes to. */
    public double getDomainUpperBound(double p) {
        // supportBound ends this chain.
        return getUpperBoundForP(p);
    }

    public double getUpperBoundForP(double p) {
        return upperBoundOf(p);
    }

    public double upperBoundOf(double p) {
        return supportBound(p);
    }

    public double supportBound(double p) {
        return Double.MAX_VALUE;
    }

    /** Absolute accuracy of the inverse. */
    public double getSolverAbsoluteAccuracy() {
        // getLocation ends this chain with DEFAULT_SOLVER_ACCURACY.
        return getAccuracy();
    }

    public double getAccuracy() {
        return getLocation();
    }

    public double getLocation() {
        return DEFAULT_SOLVER_ACCURACY;
    }

    private double solveInverse(final double p) throws FormattedException {
        if (p < 0.0 || p > 1.0) {
            throw ExceptionFactory.create(ErrorMessages4.OUT_OF_RANGE, p, 0.0, 1.0);
        }
        final double lowerLimit = getDomainLowerBound(p);
        final double upperLimit = getDomainUpperBound(p);
        // The start is clamped into [lowerLimit, upperLimit], so the cdf is never asked outside
        // the domain.
        final double start = Math.min(Math.max(getInitialDomain(p), lowerLimit), upperLimit);

        // widen [a, b] around the start until the function changes sign
        double a = start;
        double b = start;
        double fa = cumulativeProbability(a) - p;
        // With fb equal to fa, the loop runs unless the start is already a root.
        double fb = fa;
        int n = 0;
        // The loop stops when a sign change or a zero shows up, or when both ends sit at the
        // limits.
        while (fa * fb > 0.0 && (a > lowerLimit || b < upperLimit)) {
            if (++n > MAX_ITERATIONS) {
                throw new BracketException(ErrorMessages4.NO_BRACKETING, n, MAX_ITERATIONS, start,
                        lowerLimit, upperLimit, a, b, fa, fb);
            }
            // The width triples each step: start s gives [s-1, s+1], then [s-3, s+3], then [s-9,
            // s+9].
            double step = Math.max(1.0, Math.abs(b - a));
            a = Math.max(a - step, lowerLimit);
            b = Math.min(b + step, upperLimit);
            fa = cumulativeProbability(a) - p;
            fb = cumulativeProbability(b) - p;
        }
        if (fa == 0.0) {
            return a;
        }
        if (fb == 0.0) {
            return b;
        }
        // Neither end is a root and the signs agree, so the end whose value is nearer p is taken.
        if (fa * fb > 0.0) {
            // p lies beyond the values the cdf reaches inside the domain
            return Math.abs(fa) < Math.abs(fb) ? a : b;
        }

        // narrow the bracket by bisection
        final double accuracy = getSolverAbsoluteAccuracy();
        for (int i = 0; i < MAX_ITERATIONS; i++) {
            double m = 0.5 * (a + b);
            // m equal to an end means the bracket is down to adjacent doubles and cannot narrow
            // further.
            if (Math.abs(b - a) <= accuracy || m == a || m == b) {
                return m;
            }
            double fm = cumulativeProbability(m) - p;
            if (fm == 0.0) {
                return m;
            }
            // This keeps the sign change inside [a, b]. Only fa's sign is compared, so fb is not
            // updated.
            if (fa * fm < 0.0) {
                b = m;
            } else {
                a = m;
                fa = fm;
            }
        }
        // Reached only after MAX_ITERATIONS halvings without meeting the accuracy.
        throw new MaxIterationsException(MAX_ITERATIONS);
    }
}
