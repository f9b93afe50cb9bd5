package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class QuadratureRule2Test {

    @Test
    void fixedStepRungeKuttaFollowsTheSolution() throws Exception {
        // y' = cos t, y(0) = 0: y = sin t; the interval is not a multiple of the step
        OdeSystem system = new OdeSystem() {
            public int dimension() {
                return 1;
            }

            public void derivatives(double t, double[] y, double[] yDot) {
                yDot[0] = Math.cos(t);
            }
        };
        double[] y = new double[1];
        double end = new QuadratureRule2(0.01).integrate(system, 0.0, new double[] {0.0}, 1.005, y);
        assertEquals(1.005, end, 1.0e-12);
        assertEquals(Math.sin(1.005), y[0], 1.0e-9);
    }
}
