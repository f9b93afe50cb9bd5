package solvazo;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

// the deflicker curves: smoothing the values of the anchor frames, flat and linear curves
class CurveUtilTest {

    @Test
    void fitCurveSmoothsTheAnchorValues() {
        // a straight line with one frame off it: the smoothed curve keeps the line and pulls the odd one back
        double[] data = {0.1, 0.2, 0.3, 0.4, 0.9, 0.6, 0.7, 0.8, 0.9, 1.0};
        double[] fitted = CurveUtil.fitCurve(100, new int[10], data.clone(), 0.05);
        assertEquals(10, fitted.length);
        assertEquals(0.1, fitted[0], 0.05);
        assertEquals(1.0, fitted[9], 0.05);
        // The off value 0.9 must land between 0.45 and 0.8, pulled toward the line's 0.5.
        assertEquals(true, fitted[4] < 0.8 && fitted[4] > 0.45, "frame 4: " + fitted[4]);
    }

    @Test
    void clampAverageFlattensTheCurveWithinZeroAndOne() {
        // With no offset the average, 0.5, fills every slot.
        assertArrayEquals(new double[] {0.5, 0.5, 0.5}, CurveUtil.clampAverage(new double[] {0.2, 0.5, 0.8}), 1e-12);
        // The offset is added to the average: 0.5 + 0.2 = 0.7; 0.9 + 0.5 clamps to 1 and 0.2 - 0.5
        // to 0.
        assertArrayEquals(new double[] {0.7, 0.7}, CurveUtil.clampAverage(new double[] {0.4, 0.6}, 0.2), 1e-12);
        assertArrayEquals(new double[] {1, 1}, CurveUtil.clampAverage(new double[] {0.9, 0.9}, 0.5), 1e-12);
        assertArrayEquals(new double[] {0, 0}, CurveUtil.clampAverage(new double[] {0.1, 0.3}, -0.5), 1e-12);
    }

    @Test
    void linearSpreadJoinsTheFirstAndLastValue() {
        // The inner values are ignored: 1 to 4 over four slots gives steps of 1.
        assertArrayEquals(new double[] {1, 2, 3, 4}, CurveUtil.linearSpread(new double[] {1, 9, -3, 4}), 1e-12);
    }
}
