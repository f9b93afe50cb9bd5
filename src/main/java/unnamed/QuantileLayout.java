/*
 * Splits an edge at its quarter, half and three-quarter points, which are interpolated from start
 * to end and returned in that order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class QuantileLayout extends Splitter {
    @Override
    public List<Point3D> getSplitPoints(EdgeLink l) {
        List<Point3D> points = new ArrayList<>(3);
        points.add(l.start.lerp(l.end, 0.25f));
        points.add(l.start.lerp(l.end, 0.50f));
        points.add(l.start.lerp(l.end, 0.75f));

        return points;
    }
}
