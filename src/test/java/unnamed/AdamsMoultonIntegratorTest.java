/*
 * Integrates the harmonic oscillator from t = 0 to 3 with a fourth-order integrator, checks the
 * end time and the state against sin and cos within 1e-6, and uses a step handler to check what
 * getScore returns while a step is handed over.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class AdamsMoultonIntegratorTest {

    @Test
    void integratesAHarmonicOscillator() throws Exception {
        // y0' = y1, y1' = -y0 from (0, 1): y0 = sin t
        OdeSystem oscillator = new OdeSystem() {
            public int dimension() {
                return 2;
            }

            public void derivatives(double t, double[] y, double[] yDot) {
                yDot[0] = y[1];
                yDot[1] = -y[0];
            }
        };
        AdamsMoultonIntegrator integrator = new AdamsMoultonIntegrator(4, 1.0e-6, 1.0, 1.0e-10, 1.0e-10);
        // A one-element array lets the anonymous handler leave a result the test can read; NaN
        // stays only if no step was handled, and then the final check fails.
        double[] starts = {Double.NaN};
        integrator.addItem(new StepHandler() {
            public void handleStep(Copyable step, boolean isLast) {
                // Each call overwrites the value, so the final check sees the last step only:
                // getScore must equal that step's start.
                starts[0] = integrator.getScore() - step.getStart();
            }

            public boolean isFinished() {
                return false;
            }

            public void reset() {
            }
        });
        double[] y = new double[2];
        // integrate returns the end time and fills y with the state at t = 3.
        double end = integrator.integrate(oscillator, 0.0, new double[] {0.0, 1.0}, 3.0, y);
        assertEquals(3.0, end, 1.0e-12);
        assertEquals(Math.sin(3.0), y[0], 1.0e-6);
        assertEquals(Math.cos(3.0), y[1], 1.0e-6);
        // the integrator reported the start of the step it handed over
        assertEquals(0.0, starts[0], 0.0);
    }
}
