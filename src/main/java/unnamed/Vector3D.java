package unnamed;

/**
 * A ray: an origin and a direction.
 */
public class Vector3D {

    public final Point3D origin;

    public final Point3D direction;

    /**
     * Keeps the given references; no copies are made.
     */
    public Vector3D(Point3D origin, Point3D direction) {
        this.origin = origin;
        this.direction = direction;
    }
}
