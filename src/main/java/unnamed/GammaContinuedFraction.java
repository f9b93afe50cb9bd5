package unnamed;

/**
 * Continued fraction of the upper regularized incomplete gamma function of shape a:
 * partial numerators n (a - n), partial denominators 2n + 1 - a + x.
 */
public class GammaContinuedFraction extends AbstractSolver {

    private final double a;

    public GammaContinuedFraction(double a) {
        this.a = a;
    }

    @Override
    public double valueAt(int n, double x) {
        // For n = 2 and a = 3.5 the partial numerator is 2 * (3.5 - 2) = 3.
        return ((2.0 * n) + 1.0) - a + x;
    }

    @Override
    public double derivativeAt(int n, double x) {
        return n * (a - n);
    }
}
