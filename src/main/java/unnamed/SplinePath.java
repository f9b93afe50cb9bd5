package unnamed;

import java.util.List;
import java.util.Vector;

/**
 * A smooth path through key points, ordered by x: a cardinal spline whose tangents are scaled by the
 * curvature. A curvature of 0 gives straight lines between the points, 0.2 a Catmull-Rom spline.
 */
public class SplinePath {
    private final List<KeyPoint> points;
    private float curvature = 0.2F;

    public SplinePath(List<KeyPoint> points) {
        // The list is kept, not copied, so later changes to it show in the next computePoints.
        this.points = points;
    }

    public void setCurvature(float curvature) {
        this.curvature = curvature;
    }

    // about count points along the path, spread over the segments by their length in x; the key points are among them
    public List<KeyPoint> computePoints(int count) {
        Vector<KeyPoint> result = new Vector<KeyPoint>();
        int n = points.size();
        if (n == 0) {
            return result;
        }
        if (n == 1) {
            result.add(new KeyPoint(points.get(0).x, points.get(0).y));
            return result;
        }
        float totalX = Math.abs(points.get(n - 1).x - points.get(0).x);
        // Tangent factor is 2.5 times the curvature: 0.2 gives 0.5, the Catmull-Rom tangent (p2 -
        // p0) / 2.
        float scale = curvature * 2.5F;
        for (int i = 0; i < n - 1; i++) {
            // At the ends the missing neighbour is the end point itself, which shortens the end
            // tangents.
            KeyPoint p0 = points.get(Math.max(0, i - 1));
            KeyPoint p1 = points.get(i);
            KeyPoint p2 = points.get(i + 1);
            KeyPoint p3 = points.get(Math.min(n - 1, i + 2));
            float m1x = scale * (p2.x - p0.x);
            float m1y = scale * (p2.y - p0.y);
            float m2x = scale * (p3.x - p1.x);
            float m2y = scale * (p3.y - p1.y);
            // Steps follow the segment's share of the x span, at least one. For count 10 and x =
            // 0, 3, 10: 3 and 7 steps, plus the last point, 11 in all.
            int steps = totalX > 0 ? Math.max(1, Math.round(count * Math.abs(p2.x - p1.x) / totalX)) : Math.max(1, count / (n - 1));
            for (int s = 0; s < steps; s++) {
                // t runs from 0 to just below 1, so a segment's end is left to the next segment or
                // the final add.
                float t = (float) s / steps;
                float t2 = t * t;
                float t3 = t2 * t;
                float h00 = 2 * t3 - 3 * t2 + 1;
                float h10 = t3 - 2 * t2 + t;
                float h01 = -2 * t3 + 3 * t2;
                float h11 = t3 - t2;
                result.add(new KeyPoint(h00 * p1.x + h10 * m1x + h01 * p2.x + h11 * m2x,
                        h00 * p1.y + h10 * m1y + h01 * p2.y + h11 * m2y));
            }
        }
        KeyPoint last = points.get(n - 1);
        result.add(new KeyPoint(last.x, last.y));
        return result;
    }
}
