package unnamed;

/**
 * A 3D vector that is read: components, dot product, length, and new vectors made from it.
 * Its components are also read as barycentric coordinates (u, v, w).
 */
public class CurveSegment {

    /**
     * The components are public and mutable, so changing one changes equals and hashCode. Do not
     * change a vector while it is a key in a hash map or set.
     */
    public float x;

    public float y;

    public float z;

    public CurveSegment() {
    }

    public CurveSegment(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }

    /** First barycentric coordinate. */
    public float getU() {
        return x;
    }

    /** Second barycentric coordinate. */
    public float getV() {
        return y;
    }

    /** Third barycentric coordinate. */
    public float getW() {
        return z;
    }

    /** Weight of the first vertex. */
    public float weightA() {
        return x;
    }

    /** Weight of the second vertex. */
    public float weightB() {
        return y;
    }

    /** Weight of the third vertex. */
    public float weightC() {
        return z;
    }

    public float dot(CurveSegment o) {
        return x * o.x + y * o.y + z * o.z;
    }

    /** The squared length of the vector. */
    public float lengthSquared() {
        // The vector dotted with itself: (3, 4, 0) gives 25.
        return dot(this);
    }

    /** The length of the vector. */
    public float getMagnitude() {
        // Computed as a double, then narrowed to float: (3, 4, 0) gives 5.
        return (float) Math.sqrt(dot(this));
    }

    /** A new vector: the axis of the rotation that turns o towards this vector (o cross this). */
    public Point3D rotate(CurveSegment o) {
        // The order matters: with o = (1, 0, 0) and this = (0, 1, 0) the result is (0, 0, 1), and
        // swapping them flips its sign.
        return new Point3D(o.y * z - o.z * y, o.z * x - o.x * z, o.x * y - o.y * x);
    }

    /** A new vector: this minus o. */
    public Point3D minus(CurveSegment o) {
        return new Point3D(x - o.x, y - o.y, z - o.z);
    }

    /** A new vector: this times f. */
    public Point3D scale(float f) {
        return new Point3D(x * f, y * f, z * f);
    }

    /** A new point with the same components. */
    public Point3D getPoint() {
        return new Point3D(x, y, z);
    }

    /** A new vector: this point relative to the origin o (this minus o). */
    public Point3D projectPoint(CurveSegment o) {
        return minus(o);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CurveSegment)) {
            return false;
        }
        CurveSegment v = (CurveSegment) o;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        // This keeps equals consistent with hashCode.
        return Float.compare(x, v.x) == 0 && Float.compare(y, v.y) == 0 && Float.compare(z, v.z) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * (31 * Float.hashCode(x) + Float.hashCode(y)) + Float.hashCode(z);
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ", " + z + ")";
    }
}
