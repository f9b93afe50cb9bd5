/*
 * Produces two split points for an edge, at about one third and two thirds of the way from start
 * to end, each displaced along its direction from a fixed anchor by an amount scaled by the edge
 * length and a per-point factor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class BezierSegmentSpawner extends Splitter {
    public Point3D anchor;
    public float firstFactor;
    public float secondFactor;

    @Override
    public List<Point3D> getSplitPoints(EdgeLink edgeLink) {
        
        List<Point3D> spawnPoints = new ArrayList<Point3D>(2);

        float length = edgeLink.length();
        Point3D p1 = edgeLink.start.lerp(edgeLink.end, 0.3333F);
        // The offset grows with edge length: with firstFactor 0.5 and length 4, the
        // point-minus-anchor vector is scaled by 2.
        p1.add(p1.minus(anchor).scale(firstFactor * length));
        Point3D p2 = edgeLink.start.lerp(edgeLink.end, 0.6666F);
        p2.add(p2.minus(anchor).scale(secondFactor * length));

        spawnPoints.add(p1);
        spawnPoints.add(p2);

        return spawnPoints;
    }

    public BezierSegmentSpawner(Point3D anchor, float firstFactor, float secondFactor) {
        this.anchor = anchor;
        this.firstFactor = firstFactor;
        this.secondFactor = secondFactor;
    }

}
