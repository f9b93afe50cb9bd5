/*
 * Runs a fixed-step Runge-Kutta integrator over y' = cos t. A step handler interpolates to a point
 * 30% of the way into each step and records the worst error of the interpolated value against sin
 * t and of its derivative against cos t. The test checks the end time, the final state and that
 * worst error.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class QuadratureRule2Test {

    @Test
    void fixedStepRungeKuttaFollowsTheSolutionWithinAndAtTheEndOfItsSteps() throws Exception {
        // y' = cos t, y(0) = 0: y = sin t; the interval is not a multiple of the step
        OdeSystem system = new OdeSystem() {
            public int dimension() {
                return 1;
            }

            public void derivatives(double t, double[] y, double[] yDot) {
                yDot[0] = Math.cos(t);
            }
        };
        // 1.005 is 100.5 steps of 0.01; the asserts only check that integration still ends at
        // 1.005 with the right value.
        QuadratureRule2 integrator = new QuadratureRule2(0.01);
        // A one-slot array, so the anonymous handler can raise the worst error it has seen.
        double[] worst = new double[1];
        integrator.addItem(new StepHandler() {
            public void handleStep(Copyable step, boolean isLast) throws FormattedException3 {
                double t = step.getStart() + 0.3 * (step.getEnd() - step.getStart());
                step.setPoint(t);
                worst[0] = Math.max(worst[0], Math.abs(step.getParameters()[0] - Math.sin(t)));
                // getState is compared with cos t, so it holds the derivative at the interpolated
                // point.
                worst[0] = Math.max(worst[0], Math.abs(step.getState()[0] - Math.cos(t)));
            }

            public boolean isFinished() {
                return false;
            }

            public void reset() {
            }
        });
        double[] y = new double[1];
        // integrate returns the time it stopped at and writes the final state into y.
        double end = integrator.integrate(system, 0.0, new double[] {0.0}, 1.005, y);
        assertEquals(1.005, end, 1e-12);
        assertEquals(Math.sin(1.005), y[0], 1e-9);
        assertEquals(0.0, worst[0], 1e-8);
    }
}
