/*
 * Checks both degrees of freedom when constructed and computes the cumulative probability with the
 * regularized incomplete beta function. For example, n=2, m=2, x=1 gives I_{0.5}(1,1) = 0.5.
 */
package unnamed;

/**
 * The F distribution with the given numerator and denominator degrees of freedom.
 */
public class FDistribution extends AbstractDistribution2 implements ContinuousDistribution {

    private static final long serialVersionUID = 1L;

    private static final double EPSILON = 1.0E-14;

    private final double numeratorDf;

    private final double denominatorDf;

    public FDistribution(double numeratorDf, double denominatorDf) {
        if (numeratorDf <= 0) {
            // Zero or a negative value for either degree of freedom is rejected before any field
            // is set.
            throw ExceptionFactory.create(ErrorMessages4.NOT_POSITIVE, numeratorDf);
        }
        if (denominatorDf <= 0) {
            throw ExceptionFactory.create(ErrorMessages4.NOT_POSITIVE, denominatorDf);
        }
        this.numeratorDf = numeratorDf;
        this.denominatorDf = denominatorDf;
    }

    /** P(X <= x) = I_{n x / (m + n x)}(n / 2, m / 2). */
    @Override
    public double cumulativeProbability(double x) throws FormattedException {
        // The distribution has no mass at or below zero, so 0 is returned without calling the beta
        // function.
        if (x <= 0.0) {
            return 0.0;
        }
        double n = numeratorDf;
        double m = denominatorDf;
        return IncompleteBeta.regularizedBeta((n * x) / (m + n * x), 0.5 * n, 0.5 * m, EPSILON, Integer.MAX_VALUE);
    }

    @Override
    public double lowerBound(double p) {
        // Gives 0 for every p.
        return 0.0;
    }

    @Override
    public double median(double p) {
        double m = denominatorDf;
        // Returns m/(m-2) when m is above 2, so m=6 gives 1.5; otherwise it returns 1.0. The
        // numerator degrees of freedom and p are not used.
        return m > 2.0 ? m / (m - 2.0) : 1.0;
    }
}
