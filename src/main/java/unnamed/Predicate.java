package unnamed;

/**
 * A bounding sphere: the points within a radius of a center.
 */
public class Predicate {

    private final Point3D center;

    private final float radius;

    public Predicate(Point3D center, float radius) {
        this.center = center;
        this.radius = radius;
    }

    /** The smallest sphere around the box with the given opposite corners. */
    public static Predicate ofCenterAndRadius(Point3D min, Point3D max) {
        // Corners (0,0,0) and (2,2,2) give center (1,1,1) and radius sqrt(12)/2, about 1.73.
        return new Predicate(min.lerp(max, 0.5f), min.distance(max) / 2f);
    }

    /** True if the point lies in the sphere. */
    public boolean test(CurveSegment p) {
        // Points on the surface count as inside.
        return center.minus(p).lengthSquared() <= radius * radius;
    }
}
