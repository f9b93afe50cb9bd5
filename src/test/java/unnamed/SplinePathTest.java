/*
 * Tests the spline path built from key points: the computed points pass through every key point,
 * zero curvature gives straight segments between them, and a single key point or none give a path
 * of that many points.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class SplinePathTest {

    /**
     * Expects an even number of floats and takes them two at a time as x, y.
     */
    private static List<KeyPoint> keys(float... xy) {
        List<KeyPoint> points = new ArrayList<KeyPoint>();
        for (int i = 0; i < xy.length; i += 2) {
            points.add(new KeyPoint(xy[i], xy[i + 1]));
        }
        return points;
    }

    /**
     * Returns the y of the first point whose x lies within 1e-4 of the given x, and fails the test
     * when the path has no point there.
     */
    private static float yAt(List<KeyPoint> path, float x) {
        for (KeyPoint p : path) {
            if (Math.abs(p.x - x) < 1e-4f) {
                return p.y;
            }
        }
        throw new AssertionError("no point at " + x);
    }

    @Test
    void keyframeCurvePassesThroughTheKeyFrames() {
        SplinePath path = new SplinePath(keys(0, 1, 10, 5, 20, 2));
        path.setCurvature(0.1F);
        List<KeyPoint> points = path.computePoints(40);
        assertEquals(1f, yAt(points, 0), 1e-5f);
        assertEquals(5f, yAt(points, 10), 1e-5f);
        assertEquals(2f, yAt(points, 20), 1e-5f);
        // The requested 40 is a lower bound on the point count, not an exact count.
        assertTrue(points.size() >= 40);
    }

    @Test
    void noCurvatureGivesStraightLines() {
        SplinePath path = new SplinePath(keys(0, 0, 4, 8, 8, 0));
        path.setCurvature(0F);
        for (KeyPoint p : path.computePoints(8)) {
            // The keys (0,0), (4,8) and (8,0) make two lines of slope 2 and -2; at x = 6 the
            // expected y is 16 - 12 = 4.
            float expected = p.x <= 4 ? 2 * p.x : 16 - 2 * p.x;
            assertEquals(expected, p.y, 1e-4f);
        }
    }

    @Test
    void aSinglePointIsThePath() {
        // One key point is the whole path and an empty list gives no points, whatever count is
        // asked for.
        assertEquals(1, new SplinePath(keys(3, 7)).computePoints(10).size());
        assertEquals(0, new SplinePath(keys()).computePoints(10).size());
    }
}
