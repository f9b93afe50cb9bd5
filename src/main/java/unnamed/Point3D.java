package unnamed;

/**
 * A 3D point or vector of floats. The methods named add, subtract, scaleBy, multiplyBy,
 * scaleTo, withLength, normalize, negate and set change this vector and give it back; plus, minus, scale, cross,
 * lerp and the like give new vectors.
 */
public class Point3D extends CurveSegment {

    /**
     * These constants can still be changed by set, add, normalize and the like; call those only on
     * a copy.
     */
    public static final Point3D ORIGIN = new Point3D(0, 0, 0);

    public static final Point3D UNIT_X = new Point3D(1, 0, 0);

    public static final Point3D UNIT_Y = new Point3D(0, 1, 0);

    public static final Point3D UNIT_Z = new Point3D(0, 0, 1);

    public Point3D() {
    }

    public Point3D(float x, float y, float z) {
        super(x, y, z);
    }

    /** A copy of the vector v. */
    public Point3D(CurveSegment v) {
        // Components are copied, so later changes to v do not show here.
        super(v.x, v.y, v.z);
    }

    /** Component-wise largest of a and b. */
    public static Point3D max(CurveSegment a, CurveSegment b) {
        return new Point3D(Math.max(a.x, b.x), Math.max(a.y, b.y), Math.max(a.z, b.z));
    }

    /** Component-wise smallest of a and b. */
    public static Point3D min(CurveSegment a, CurveSegment b) {
        return new Point3D(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.min(a.z, b.z));
    }

    public float length() {
        return getMagnitude();
    }

    public boolean isZero() {
        // Exact comparison: -0f counts as zero, NaN does not.
        return x == 0f && y == 0f && z == 0f;
    }

    public Point3D copy() {
        return new Point3D(x, y, z);
    }

    public Point3D set(CurveSegment o) {
        x = o.x;
        y = o.y;
        z = o.z;
        return this;
    }

    public Point3D set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }

    /** Sets all components to zero. */
    public Point3D clear() {
        x = 0f;
        y = 0f;
        z = 0f;
        return this;
    }

    public Point3D add(CurveSegment o) {
        x += o.x;
        y += o.y;
        z += o.z;
        return this;
    }

    /**
     * Same as add: changes this vector.
     */
    public Point3D addInPlace(CurveSegment o) {
        return add(o);
    }

    public Point3D subtract(CurveSegment o) {
        x -= o.x;
        y -= o.y;
        z -= o.z;
        return this;
    }

    public Point3D subtractInPlace(CurveSegment o) {
        return subtract(o);
    }

    public Point3D scaleBy(float f) {
        x *= f;
        y *= f;
        z *= f;
        return this;
    }

    public Point3D multiplyBy(float f) {
        return scaleBy(f);
    }

    /** Gives this vector the length len, keeping its direction. */
    public Point3D scaleTo(float len) {
        float l = length();
        // A zero vector is left as is, so normalize of zero gives zero, not NaN.
        return l == 0f ? this : scaleBy(len / l);
    }

    /** Gives this vector the length len, keeping its direction. */
    public Point3D withLength(float len) {
        return scaleTo(len);
    }

    /** Gives this vector the length 1, keeping its direction. */
    public Point3D normalize() {
        return scaleTo(1f);
    }

    /** A new vector: this plus o. */
    public Point3D plus(CurveSegment o) {
        return new Point3D(x + o.x, y + o.y, z + o.z);
    }

    /** Turns this vector the other way. */
    public Point3D negate() {
        x = -x;
        y = -y;
        z = -z;
        return this;
    }

    /** A new vector: the cross product of this and o. */
    public Point3D cross(CurveSegment o) {
        return new Point3D(y * o.z - z * o.y, z * o.x - x * o.z, x * o.y - y * o.x);
    }

    /** A new vector: the cross product of this and o. */
    public Point3D crossWith(CurveSegment o) {
        return cross(o);
    }

    /** A new vector along the normal this vector stands for (a copy of it). */
    public Point3D perpendicular() {
        // A copy of this vector, not one at right angles to it.
        return copy();
    }

    /** A new vector: this point seen from o (this minus o). */
    public Point3D vectorTo(CurveSegment o) {
        return new Point3D(x - o.x, y - o.y, z - o.z);
    }

    /** Whether o lies within tolerance of this point in each component. */
    public boolean isNear(CurveSegment o, float tolerance) {
        // A per-component box, not a sphere: (0,0,0) and (1,1,1) are near at tolerance 1 though
        // about 1.73 apart.
        return Math.abs(x - o.x) <= tolerance && Math.abs(y - o.y) <= tolerance && Math.abs(z - o.z) <= tolerance;
    }

    /** A new point: this one moved by (dx, dy, dz). */
    public Point3D translate(float dx, float dy, float dz) {
        return new Point3D(x + dx, y + dy, z + dz);
    }

    /** A new point t of the way from this to o. */
    public Point3D lerp(CurveSegment o, float t) {
        // t 0 gives this, t 1 gives o, other t extrapolates: t 0.25 from (0,0,0) to (4,8,0) gives
        // (1,2,0).
        return new Point3D(x + (o.x - x) * t, y + (o.y - y) * t, z + (o.z - z) * t);
    }

    /** A new point t of the way from this to o. */
    public Point3D interpolate(CurveSegment o, float t) {
        return lerp(o, t);
    }

    public float distance(CurveSegment o) {
        return minus(o).getMagnitude();
    }

    public float distanceTo(CurveSegment o) {
        return distance(o);
    }

    /** Length of the straight path from this point to o. */
    public float arcLength(CurveSegment o) {
        return distance(o);
    }

    /** Distance from this point to o. */
    public float distanceToCurve(CurveSegment o) {
        return distance(o);
    }
    /** The angle in radians between this vector and o; with normalize, the lengths are taken out first. */
    public float angleTo(CurveSegment o, boolean normalize) {
        // Without normalize the dot is an angle's cosine only for unit vectors; a dot past 1 or -1
        // makes acos give NaN.
        return (float) Math.acos(normalize ? copy().normalize().dot(new Point3D(o).normalize()) : dot(o));
    }

    /** A new vector: this one turned by angle radians about the unit axis (right-hand rule). */
    public Point3D rotate(CurveSegment axis, float angle) {
        // The axis must be unit length; turning UNIT_X about UNIT_Z by pi/2 gives about (0,1,0).
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        Point3D across = new Point3D(axis).cross(this);
        float along = axis.dot(this) * (1f - cos);
        return new Point3D(x * cos + across.x * sin + axis.x * along,
                y * cos + across.y * sin + axis.y * along,
                z * cos + across.z * sin + axis.z * along);
    }

    /** A new unit vector: the direction in which this point lies seen from o. */
    public Point3D directionFrom(CurveSegment o) {
        // A point equal to o gives the zero vector, since scaleTo leaves zero as is.
        return minus(o).normalize();
    }

    /** A new point with the same components. */
    public Point3D toPoint3D() {
        return copy();
    }
}
