package unnamed;

/**
 * The slope of the objective of a gradient optimizer along its search direction, at a step t
 * from its current point: gradient(point + t d) . d. The line search looks for its zero.
 */
public class DirectionalFunction implements Filter {

    private final MultivariateOptimizer optimizer;

    private final double[] direction;

    public DirectionalFunction(final MultivariateOptimizer optimizer, final double[] direction) {
        this.optimizer = optimizer;
        // The direction is kept, not copied, so later changes by the caller change the slope.
        this.direction = direction;
    }

    public double evaluate(final double t) {
        // A clone, so the optimizer's current point stays unchanged.
        final double[] shifted = optimizer.point.clone();
        for (int i = 0; i < shifted.length; ++i) {
            shifted[i] += t * direction[i];
        }
        final double[] gradient = optimizer.computeGradient(shifted);
        double dot = 0;
        // Gradient (1, 2) and direction (3, -1) give 1 * 3 + 2 * -1 = 1.
        for (int i = 0; i < gradient.length; ++i) {
            dot += gradient[i] * direction[i];
        }
        return dot;
    }
}
