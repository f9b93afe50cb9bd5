package unnamed;

import java.io.Serializable;

/**
 * The derivative of the Gaussian a exp(-(x - c)^2 / (2 s^2)): -a (x - c) / s^2 exp(-(x - c)^2 / (2 s^2)).
 */
public class GaussianDerivative implements Filter, Serializable {

    private static final long serialVersionUID = 1L;

    private final double amplitude;

    private final double center;

    private final double sigma;

    public GaussianDerivative(double amplitude, double center, double sigma) {
        // Sigma is squared in evaluate, so a negative sigma gives the same curve; only zero is
        // refused.
        if (sigma == 0) {
            throw new ZeroIntegerParam();
        }
        this.amplitude = amplitude;
        this.center = center;
        this.sigma = sigma;
    }

    @Override
    public double evaluate(double x) {
        double xmc = x - center;
        double s2 = sigma * sigma;
        // At x = c + s this is -a / s * exp(-1/2), about -0.607 a / s.
        return -amplitude * xmc / s2 * Math.exp(-xmc * xmc / (2 * s2));
    }
}
