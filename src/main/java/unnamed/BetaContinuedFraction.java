/*
 * Supplies the terms of the continued fraction for I_x(alpha, beta), with a constant first term
 * and an index-dependent second term.
 */
package unnamed;

/**
 * Continued fraction of the regularized incomplete beta function I_x(alpha, beta).
 */
public class BetaContinuedFraction extends AbstractSolver {

    private final double alpha;

    private final double beta;

    /**
     * Takes beta first, then alpha.
     */
    public BetaContinuedFraction(double beta, double alpha) {
        this.alpha = alpha;
        this.beta = beta;
    }

    @Override
    public double valueAt(int n, double x) {
        // Every term given here is 1, whatever n and x.
        return 1.0;
    }

    @Override
    public double derivativeAt(int n, double x) {
        double ret;
        double m;
        // For even n, e.g. n=2, alpha=2, beta=3, x=0.5: m=1, so 1·2·0.5/(3·4)=1/12. Odd n gives a
        // negative term.
        if (n % 2 == 0) {
            m = n / 2.0;
            ret = (m * (beta - m) * x) / ((alpha + (2 * m) - 1) * (alpha + (2 * m)));
        } else {
            m = (n - 1.0) / 2.0;
            ret = -((alpha + m) * (alpha + beta + m) * x) / ((alpha + (2 * m)) * (alpha + (2 * m) + 1.0));
        }
        return ret;
    }
}
