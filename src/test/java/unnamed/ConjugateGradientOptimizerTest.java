package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class ConjugateGradientOptimizerTest {

    @Test
    void bothUpdateRulesReachTheMinimumOfAQuadratic() throws Exception {
        // f = (x - 1)^2 + 4 (y + 2)^2 + x y, minimum at (32/15, -34/15)
        SampleAccumulator f = p -> (p[0] - 1) * (p[0] - 1) + 4 * (p[1] + 2) * (p[1] + 2) + p[0] * p[1];
        VectorFunction g = p -> new double[] {2 * (p[0] - 1) + p[1], 8 * (p[1] + 2) + p[0]};
        for (UpdateRule rule : UpdateRule.values()) {
            ConjugateGradientOptimizer optimizer = new ConjugateGradientOptimizer(rule);
            optimizer.setConvergenceChecker(new RelativeToleranceChecker(1e-12, 1e-14));
            EvaluatedPoint min = optimizer.optimize(f, g, PlanOptions.MINIMIZE, new double[] {0, 0});
            assertArrayEquals(new double[] {32.0 / 15, -34.0 / 15}, min.getPoint(), 1e-6, rule.name());
        }
    }
}
