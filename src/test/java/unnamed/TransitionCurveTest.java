/*
 * Checks TransitionCurve's default straight shape and how its public fields mainRatio, secondValue
 * and thirdValue change valueAt; the fields are set directly before each call.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Vector;

import org.junit.jupiter.api.Test;

// the curve that the control panel's sliders set and its graph draws
class TransitionCurveTest {

    @Test
    void firstPresetIsStraight() {
        TransitionCurve curve = new TransitionCurve();
        Vector v = curve.createScale(5);
        for (int i = 0; i < 5; i++) {
            // With five points, the default gives i / 4, running from 0 to 1.
            assertEquals(i / 4.0, (Double) v.get(i), 1e-12);
        }
    }

    @Test
    void ratioMovesTheMiddleAndSoftnessEasesOnlyItsEnd() {
        TransitionCurve curve = new TransitionCurve();
        curve.mainRatio = 0.25;
        // A ratio of 0.25 moves the midpoint value 0.5 to x = 0.25.
        assertEquals(0.5, curve.valueAt(0.25), 1e-12);
        curve.mainRatio = 0.5;
        curve.secondValue = 90;
        // With secondValue 90 the first half bends down to 0.125 at 0.25, while 0.75 stays on the
        // line until thirdValue is set.
        assertEquals(0.125, curve.valueAt(0.25), 1e-12);
        assertEquals(0.75, curve.valueAt(0.75), 1e-12);
        curve.thirdValue = 45;
        assertTrue(curve.valueAt(0.75) > 0.75);
        assertEquals(1.0, curve.valueAt(1.0), 1e-12);
    }
}
