/*
 * Models the Beta distribution on [0, 1] with shapes alpha and beta. Cumulative and inverse
 * probabilities handle the endpoints directly and pass interior values to the regularized
 * incomplete beta and to the superclass solver, whose absolute accuracy is epsilon. The density
 * uses ln B(alpha, beta), which is computed lazily and cached in logNormalizer. The deprecated
 * setters reset that cache to NaN so the next density call recomputes it.
 */
package unnamed;

/**
 * Implementation of the Beta distribution.
 */
public class BetaDistribution extends AbstractDistribution2 implements BetaDistributionModel {
    
    private double beta;
    
    private static final long serialVersionUID = -1221965979403477668L;
    
    private double logNormalizer;
    
    private final double epsilon;
    
    public static final double DEFAULT_EPSILON = 1e-9;
    
    @Override
    public double getInitialDomain(double x) {
        return x;
    }
    
    @Override
    public double getDomainLowerBound(double p) {
        return 0;
    }
    
    public double getMean() {
        double alpha = getAlpha();
        return alpha / (alpha + getBeta());
    }
    
    @Override
    public double getDomainUpperBound(double p) {
        return 1;
    }
    
    public double getSupportLowerBound() {
        return 0;
    }
    
    /**
     * Clamps to 0 at or below 0 and to 1 at or above 1, so the incomplete beta is called only
     * strictly inside the interval.
     */
    public double cumulativeProbability(double x) throws FormattedException {
        double ret;
        if (x <= 0) {
            ret = 0;
        } else if (x >= 1) {
            ret = 1;
        } else {
            ret = IncompleteBeta.regularizedBeta(x, alpha, beta);
        }
        return ret;
    }
    
    public double getSupportUpperBound() {
        return 1;
    }
    
    @Override
    public double intervalProbability(double x0, double x1) throws FormattedException {
        return cumulativeProbability(x1) - cumulativeProbability(x0);
    }
    
    @Deprecated
    public void setAlpha(double alpha) {
        this.alpha = alpha;
        this.logNormalizer = Double.NaN;
    }
    
    @Deprecated
    public void setBeta(double beta) {
        this.beta = beta;
        this.logNormalizer = Double.NaN;
    }
    
    @Override
    public double inverseCumulativeProbability(double p) throws FormattedException {
        double ret;
        if (p == 0) {
            ret = 0;
        } else if (p == 1) {
            ret = 1;
        } else {
            ret = super.inverseCumulativeProbability(p);
        }
        return ret;
    }
    
    private double alpha;
    
    public double getAlpha() {
        return alpha;
    }
    
    @Deprecated
    public double densityBoxed(Double x) {
        return density(x);
    }
    
    @Override
    public double getSolverAbsoluteAccuracy() {
        return epsilon;
    }
    
    /**
     * Returns zero outside [0, 1]. At x = 0 it throws when alpha is below 1, and at x = 1 when
     * beta is below 1; otherwise it returns 0 there. Inside, for alpha = beta = 2 and x = 0.5, the
     * result is exp(ln 0.25 + ln 6) = 1.5.
     */
    @Override
    public double density(double x) {
        this.initializeLogNormalizer();
        double ret;
        if (x < 0 ||
                x > 1) {
            ret = 0;
        } else if (x == 0) {
            if (alpha < 1) {
                throw LocalizedException2.create(MessageKeys.BETA_DENSITY_AT_ZERO, alpha);
            }
            ret = 0;
        } else if (x == 1) {
            if (beta < 1) {
                throw LocalizedException2.create(MessageKeys.BETA_DENSITY_AT_ONE, beta);
            }
            ret = 0;
        } else {
            double logX = MathFunctions.log(x);
            double log1mX = MathFunctions.log1p(-x);
            ret = MathFunctions.exp((alpha - 1) * logX + (beta - 1) * log1mX - logNormalizer);
        }
        return ret;
    }
    
    public BetaDistribution(double alpha, double beta) {
        this(alpha, beta, DEFAULT_EPSILON);
    }
    
    /**
     * Computes lnΓ(alpha) + lnΓ(beta) - lnΓ(alpha + beta), and only while the cache holds NaN.
     */
    private void initializeLogNormalizer() {
        if (Double.isNaN(logNormalizer)) {
            logNormalizer = Gamma.logGamma(alpha) + Gamma.logGamma(beta) - Gamma.logGamma(alpha + beta);
        }
    }
    
    public double getBeta() {
        return beta;
    }
    
    /**
     * With alpha = 2 and beta = 3 the variance is 6 / (25 * 6) = 0.04.
     */
    public double getVariance() {
        double alpha = getAlpha();
        double beta = getBeta();
        double alphabetasum = alpha + beta;
        return (alpha * beta) / (alphabetasum * alphabetasum * (alphabetasum + 1));
    }
    
    public BetaDistribution(double alpha, double beta, double epsilon) {
        this.alpha = alpha;
        this.beta = beta;
        this.logNormalizer = Double.NaN;
        this.epsilon = epsilon;
    }
}
