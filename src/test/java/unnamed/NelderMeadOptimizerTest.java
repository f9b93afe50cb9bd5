/*
 * Runs NelderMeadOptimizer on a quadratic in two variables. It minimizes the function from the
 * origin and maximizes its negation from (3, 1), and checks that both runs land on the one
 * stationary point.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class NelderMeadOptimizerTest {

    /** (x - 1)^2 + 4 (y + 2)^2 + x y. */
    private static double f(double[] p) {
        return (p[0] - 1) * (p[0] - 1) + 4 * (p[1] + 2) * (p[1] + 2) + p[0] * p[1];
    }

    @Test
    void searchesAlongDirectionsToTheMinimumAndTheMaximum() throws Exception {
        // gradient zero: 2(x-1) + y = 0, 8(y+2) + x = 0  ->  x = 32/15, y = -34/15
        EvaluatedPoint min = new NelderMeadOptimizer(1e-10, 1e-12)
                .optimize(NelderMeadOptimizerTest::f, PlanOptions.MINIMIZE, new double[] {0, 0});
        // From the first equation y = 2 - 2x; putting that into the second, 8(4 - 2x) + x = 0
        // gives x = 32/15, then y = 2 - 64/15 = -34/15.
        assertArrayEquals(new double[] {32.0 / 15, -34.0 / 15}, min.coordinates(), 1e-5);
        assertEquals(f(new double[] {32.0 / 15, -34.0 / 15}), min.getValue(), 1e-9);

        // Maximizing -f finds the same point, since the maximum of -f is the minimum of f.
        EvaluatedPoint max = new NelderMeadOptimizer(1e-10, 1e-12)
                .optimize(p -> -f(p), PlanOptions.MAXIMIZE, new double[] {3, 1});
        assertArrayEquals(new double[] {32.0 / 15, -34.0 / 15}, max.coordinates(), 1e-5);
    }
}
