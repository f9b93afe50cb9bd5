/*
 * Checks that an interpolator for a midpoint step rebuilds the start value by going back from the
 * stored end value, and returns the end value itself. At the middle of the step its state is the
 * slope 4. A copy keeps its values after the array it was given changes.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SecondOrderSystemTest {

    @Test
    void midpointDenseOutputGoesBackFromTheEndOfTheStep() throws Exception {
        // a midpoint step of length 2 from y0 = -7 with stage slopes 2 and 4 ends at y1 = -7 + 2 * 4 = 1
        double[] y = {1.0};
        double[][] stages = {{2.0}, {4.0}};
        SecondOrderSystem step = new SecondOrderSystem();
        step.initialize(null, y, stages, true);
        step.storeTime(0.0);
        step.shift();
        step.storeTime(2.0);
        step.setPoint(0.0);
        assertEquals(-7.0, step.getParameters()[0], 1e-12);
        step.setPoint(2.0);
        assertEquals(1.0, step.getParameters()[0], 1e-12);
        step.setPoint(1.0);
        assertEquals(4.0, step.getState()[0], 1e-12);
        Copyable copy = step.copy();
        y[0] = 100;
        copy.setPoint(2.0);
        assertEquals(1.0, copy.getParameters()[0], 1e-12);
    }
}
