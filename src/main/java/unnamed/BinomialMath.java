package unnamed;

/**
 * The logarithm of binomial probabilities by the saddle point expansion.
 */
public final class BinomialMath {

    private BinomialMath() {
    }

    /**
     * log P(X = x) for X binomial with n trials, success probability p and q = 1 - p.
     */
    public static double logPmf(int x, int n, double p, double q) {
        double ret;
        // At either end only one term is left. For small p, n·log(q) loses precision as q nears 1,
        // so the deviance form is used instead.
        if (x == 0) {
            if (p < 0.1) {
                ret = -ExpansionTerms.deviance(n, n * q) - n * p;
            } else {
                ret = n * Math.log(q);
            }
        } else if (x == n) {
            if (q < 0.1) {
                ret = -ExpansionTerms.deviance(n, n * p) - n * q;
            } else {
                ret = n * Math.log(p);
            }
        } else {
            ret = ExpansionTerms.logCorrection(n) - ExpansionTerms.logCorrection(x)
                    - ExpansionTerms.logCorrection(n - x) - ExpansionTerms.deviance(x, n * p)
                    - ExpansionTerms.deviance(n - x, n * q);
            // For n = 10 and x = 4: f = 2π·4·6/10 ≈ 15.08.
            double f = (2.0 * Math.PI * x * (n - x)) / n;
            ret = -0.5 * Math.log(f) + ret;
        }
        return ret;
    }
}
