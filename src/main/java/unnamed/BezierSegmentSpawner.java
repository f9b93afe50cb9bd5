package unnamed;

import java.util.ArrayList;
import java.util.List;

public class BezierSegmentSpawner extends Splitter {
    public Point3D anchor;
    public float firstFactor;
    public float secondFactor;

    @Override
    public List<Point3D> spawn(EdgeLink edgeLink) {
        
        List<Point3D> spawnPoints = new ArrayList<Point3D>(2);

        float length = edgeLink.getLength();
        Point3D p1 = edgeLink.segment.pointAt(edgeLink.index, 0.3333F);
        p1.add(p1.subtract(anchor).scale(firstFactor * length));
        Point3D p2 = edgeLink.segment.pointAt(edgeLink.index, 0.6666F);
        p2.add(p2.subtract(anchor).scale(secondFactor * length));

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
