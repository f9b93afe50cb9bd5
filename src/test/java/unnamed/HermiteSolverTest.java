/*
 * Checks that HermiteSolver, given the state at the end of a step and four stage derivatives of y'
 * = 2t, gives back y = t² and y' = 2t at points inside the step, and that a copy keeps the same
 * step. The setup has to call initialize, storeTime, shift and storeTime in that order.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class HermiteSolverTest {

    /** y' = 2t over the step [0, 1] ending at y = 1, stages at t = 0, 1/3, 2/3, 1. */
    private static HermiteSolver stepOfSquare() {
        HermiteSolver s = new HermiteSolver();
        s.initialize(null, new double[] {1.0}, new double[][] {{0}, {2.0 / 3}, {4.0 / 3}, {2}}, true);
        // Time 0 is stored and shifted back, and then 1 is stored, which sets the step [0, 1]
        // named in the doc comment.
        s.storeTime(0);
        s.shift();
        s.storeTime(1);
        return s;
    }

    @Test
    void interpolatesAQuadraticExactlyInsideTheStep() throws Exception {
        HermiteSolver s = stepOfSquare();
        for (double t : new double[] {0, 0.25, 0.5, 1}) {
            s.setInterpolatedTime(t);
            // At t = 0.25 the expected values are 0.0625 and 0.5, and the 1e-12 tolerance leaves
            // room only for rounding.
            assertEquals(t * t, s.getInterpolatedState()[0], 1e-12, "y at " + t);
            assertEquals(2 * t, s.getInterpolatedDerivatives()[0], 1e-12, "y' at " + t);
        }
    }

    @Test
    void aCopyKeepsTheStep() throws Exception {
        HermiteSolver copy = (HermiteSolver) stepOfSquare().copy();
        copy.setInterpolatedTime(0.5);
        assertEquals(0.25, copy.getInterpolatedState()[0], 1e-12);
    }
}
