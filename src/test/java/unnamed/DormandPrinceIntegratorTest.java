/*
 * Exercises DormandPrinceIntegrator on y' = -y from y = 1. A step handler checks dense output at
 * each step's midpoint against exp(-t) and records whether a last step was reported, and an event
 * function stops the run where y reaches 0.5. A start state whose length differs from the system
 * dimension is refused. Each test builds a fresh integrator with the same step bounds and
 * tolerances.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DormandPrinceIntegratorTest {

    /** y' = -y. */
    private static final OdeSystem DECAY = new OdeSystem() {
        public int dimension() {
            return 1;
        }

        public void derivatives(double t, double[] y, double[] yDot) {
            yDot[0] = -y[0];
        }
    };

    @Test
    void integratesExponentialDecayAndHandsOverTheLastStep() throws Exception {
        DormandPrinceIntegrator integrator = new DormandPrinceIntegrator(1.0e-8, 1.0, 1.0e-10, 1.0e-10);
        // A one-element array lets the anonymous handler set a flag that the test reads after
        // integrate returns.
        boolean[] sawLast = new boolean[1];
        integrator.addItem(new StepHandler() {
            public void handleStep(Copyable step, boolean isLast) throws FormattedException3 {
                // dense output inside the step matches the exact solution
                double mid = 0.5 * (step.getStart() + step.getEnd());
                // setPoint moves the step's interpolation point, and getParameters then gives the
                // interpolated state at that time.
                step.setPoint(mid);
                assertEquals(Math.exp(-mid), step.getParameters()[0], 1.0e-7);
                // the integrator reports the start of the step it hands over
                assertEquals(step.getStart(), integrator.getScore(), 0.0);
                // OR-ing keeps the flag set once any call has passed isLast as true.
                sawLast[0] |= isLast;
            }

            public boolean isFinished() {
                return false;
            }

            public void reset() {
            }
        });
        double[] y = new double[1];
        // With tolerances of 1e-10 the end value must match exp(-2) to 1e-8.
        double end = integrator.integrate(DECAY, 0.0, new double[] {1.0}, 2.0, y);
        assertEquals(2.0, end, 1.0e-12);
        assertEquals(Math.exp(-2.0), y[0], 1.0e-8);
        assertTrue(sawLast[0]);
    }

    @Test
    void eventStopsTheIntegrationWhereTheSwitchingFunctionVanishes() throws Exception {
        DormandPrinceIntegrator integrator = new DormandPrinceIntegrator(1.0e-8, 1.0, 1.0e-10, 1.0e-10);
        integrator.add(new ObjectivePoint() {
            public double evaluateError(double t, double[] y) {
                return y[0] - 0.5;
            }

            public int step(double t, double[] y, boolean increasing) {
                // Returning MODE_B from the event is what ends the run here. The expected end is
                // ln 2, about 0.693, because exp(-t) = 0.5 there.
                return MODE_B;
            }

            public void reset(double t, double[] y) {
            }
        }, 0.1, 1.0e-9, 100);
        double[] y = new double[1];
        double end = integrator.integrate(DECAY, 0.0, new double[] {1.0}, 5.0, y);
        assertEquals(Math.log(2.0), end, 1.0e-7);
        assertEquals(0.5, y[0], 1.0e-7);
    }

    @Test
    void rejectsStateOfTheWrongDimension() {
        DormandPrinceIntegrator integrator = new DormandPrinceIntegrator(1.0e-8, 1.0, 1.0e-10, 1.0e-10);
        // The start state has two entries while DECAY declares dimension 1.
        assertThrows(FormattedException2.class,
                () -> integrator.integrate(DECAY, 0.0, new double[] {1.0, 2.0}, 1.0, new double[2]));
    }
}
