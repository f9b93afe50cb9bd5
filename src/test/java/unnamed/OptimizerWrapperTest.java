/*
 * Runs OptimizerWrapper on the one-dimensional equation y' = -p y with a DormandPrinceIntegrator.
 * It checks the final state and its derivatives with respect to the initial value and the
 * parameter against their closed forms, and checks that an added Stage sees the steps. Decay is
 * both the equation and the ScalarSetter through which the wrapper sets p.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class OptimizerWrapperTest {

    /** y' = -p y. */
    private static final class Decay implements ScalarSetter {
        double p;

        public int dimension() {
            return 1;
        }

        public void derivatives(double t, double[] y, double[] yDot) {
            yDot[0] = -p * y[0];
        }

        /**
         * Decay has a single parameter, so the index is ignored and every value set lands in p.
         */
        public void set(int index, double value) {
            p = value;
        }

        public int size() {
            return 1;
        }
    }

    @Test
    void integratesTheStateWithItsSensitivities() throws Exception {
        Decay ode = new Decay();
        ode.p = 0.5;
        OptimizerWrapper wrapper = new OptimizerWrapper(new DormandPrinceIntegrator(1e-8, 1, 1e-12, 1e-12), ode,
                new double[] {0.5}, new double[] {1e-6}, new double[] {1e-6});
        double[] lastSeen = new double[1];
        boolean[] sawLast = new boolean[1];
        wrapper.addStage(new Stage() {
            public void process(MatrixData step, boolean isLast) throws FormattedException3 {
                step.setScale(step.getError());
                lastSeen[0] = step.getVector()[0];
                sawLast[0] |= isLast;
            }

            public void finish() {
            }

            public boolean isReady() {
                return false;
            }
        });
        double[] y = new double[1];
        double[][] dYdY0 = new double[1][1];
        double[][] dYdP = new double[1][1];
        // From t = 0 with y = 2 to t = 1 at p = 0.5: y = 2e^-0.5, dy/dy0 = e^-0.5 and dy/dp =
        // -t·y0·e^-pt = -2e^-0.5; the tolerances are looser for the derivatives.
        double end = wrapper.solve(0, new double[] {2}, new double[1][1], 1, y, dYdY0, dYdP);
        assertEquals(1.0, end, 1e-12);
        double e = Math.exp(-0.5);
        assertEquals(2 * e, y[0], 1e-9);
        assertEquals(e, dYdY0[0][0], 1e-6);
        assertEquals(-2 * e, dYdP[0][0], 1e-5);
        assertEquals(2 * e, lastSeen[0], 1e-9);
        // sawLast ORs every isLast flag, so it is true once any step was flagged last.
        assertTrue(sawLast[0]);
        assertTrue(wrapper.getEvaluations() > 0);
    }
}
