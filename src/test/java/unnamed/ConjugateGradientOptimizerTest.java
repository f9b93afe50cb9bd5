package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ConjugateGradientOptimizerTest {

    @Test
    void bothUpdateRulesReachTheMinimumOfAQuadratic() throws Exception {
        // f = (x - 1)^2 + 4 (y + 2)^2 + x y, minimum at (32/15, -34/15)
        SampleAccumulator f = p -> (p[0] - 1) * (p[0] - 1) + 4 * (p[1] + 2) * (p[1] + 2) + p[0] * p[1];
        // g is the exact gradient of f: df/dx = 2 (x - 1) + y, df/dy = 8 (y + 2) + x.
        VectorFunction g = p -> new double[] {2 * (p[0] - 1) + p[1], 8 * (p[1] + 2) + p[0]};
        for (UpdateRule rule : UpdateRule.values()) {
            ConjugateGradientOptimizer optimizer = new ConjugateGradientOptimizer(rule);
            optimizer.convergenceChecker = new RelativeToleranceChecker(1e-12, 1e-14);
            EvaluatedPoint min = optimizer.optimize(f, g, PlanOptions.MINIMIZE, new double[] {0, 0});
            // At the minimum both parts vanish: 2 (32/15 - 1) - 34/15 = 0 and 8 (-34/15 + 2) +
            // 32/15 = 0.
            assertArrayEquals(new double[] {32.0 / 15, -34.0 / 15}, min.coordinates(), 1e-6, rule.name());
        }
    }

    @Test
    void bracketsALineWhoseSlopeFlattensFast() throws Exception {
        // f = exp(-10 x) / 10 + 1e-6 x^2 / 2: the slope -1 at 0 is -4.4e-5 at 1, the bracket step grows
        // by max(2, 1 / 4.4e-5), not 2^22600; minimum where exp(-10 x) = 1e-6 x, x = 1.3514
        SampleAccumulator f = p -> Math.exp(-10 * p[0]) / 10 + 1e-6 * p[0] * p[0] / 2;
        VectorFunction g = p -> new double[] {-Math.exp(-10 * p[0]) + 1e-6 * p[0]};
        ConjugateGradientOptimizer optimizer = new ConjugateGradientOptimizer(UpdateRule.FLETCHER_REEVES);
        optimizer.convergenceChecker = new RelativeToleranceChecker(1e-12, 1e-14);
        // A one-dimensional start at 0, where the slope is -1.
        double x = optimizer.optimize(f, g, PlanOptions.MINIMIZE, new double[] {0}).coordinates()[0];
        assertEquals(1.3514, x, 1e-2);
    }
}
