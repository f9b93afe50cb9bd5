package unnamed;

/**
 * A ray: its origin (this point) and a direction of length 1.
 */
public class Ray extends Point3D {

    public final Point3D direction;

    public Ray(CurveSegment origin, CurveSegment direction) {
        super(origin);
        // The direction is copied and scaled to length 1, so t in pointAt is a true distance.
        this.direction = new Point3D(direction).normalize();
    }

    public Point3D getDirection() {
        return direction;
    }

    /** The point at the distance t along the ray. */
    public Point3D pointAt(float t) {
        return plus(direction.scale(t));
    }

    /** A new vector: the origin of this ray seen from the origin of the other (this origin minus the other's). */
    public Point3D offset(Ray other) {
        return minus(other);
    }

    /** A new point: the origin moved by v. */
    public Point3D advance(CurveSegment v) {
        return plus(v);
    }
}
