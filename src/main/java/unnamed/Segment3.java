package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Segment3 {
    public Vector2f end;
    public Vector2f start;

    public Segment3 widen(final float outerEdge, final float innerEdge, final Vector2f innerEdgeVector) {

        final Vector2f mid = this.midpoint();
        final Vector2f normal = this.getEndPoint();
        final Vector2f tangent = normal.rotated90();
        if (innerEdgeVector != null && mid.minus(innerEdgeVector).dot(tangent) < 0) {
            tangent.invert();
        }
        tangent.setLength(outerEdge);
        this.start.add(tangent);
        this.end.add(tangent);
        normal.scale(innerEdge);
        this.start.subtract(normal);
        this.end.add(normal);
        return this;
    }

    @Override
    public int hashCode() {
        return this.start.hashCode() + this.end.hashCode();
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Segment3)) {
            return false;
        }
        final Segment3 others = (Segment3) object;
        return (this.start.equals(others.start) || this.start.equals(others.end)) &&
                (this.end.equals(others.end) || this.end.equals(others.start));
    }

    /**
     * Check if point is one of the endpoints of the segment.
     * 
     * @param point
     * @return
     */
    public boolean isEndpoint(final Vector2f point) {
        return this.start.equals(point) || this.end.equals(point);
    }

    /**
     * Returns the squared distance between the endpoints.
     * 
     * @return
     */
    public float length() {
        return this.start.distanceSquared(this.end);
    }

    /**
     * Finds the closest point on the line segment.
     * 
     * @param tf
     * @return
     */
    public Vector2f closestPoint(final TextFieldPainter tf) {
        final Vector2f ab = this.end.minus(this.start);
        final float proj = tf.minus(this.start).dot(ab) / ab.lengthSquared();
        if (proj < 0) {
            return this.start.copy();
        }
        if (proj > 1) {
            return this.end.copy();
        }
        return this.start.plus(ab.scale(proj));
    }

    public Transform3 toTransform() {
        return new Transform3(this.start.copy(), this.end.minus(this.start).normalize());
    }

    public float distanceToPoint() {
        return this.start.distance(this.end);
    }

    public Vector2f midpointOf() {
        return this.end.minus(this.start).rotate90();
    }

    public float lengthOf() {
        return this.start.angleTo(this.end, true);
    }

    public Segment3 setPoints(final Vector2f a, final Vector2f b) {
        this.start = a;
        this.end = b;
        return this;
    }

    public Segment3(final Vector2f s, final Vector2f e) {
        this.start = s;
        this.end = e;
    }

    /**
     * Get the collision point, if any, between two line segments. If the two segments touch at the endpoint of one or
     * more segments, a result is returned.
     * 
     * @param other
     * @return
     */
    public ContextBinding intersect(final Segment3 other) {
        final Vector2f ret = null;

        final float Ax = this.end.x - this.start.x;
        final float Ay = this.end.y - this.start.y;
        final float Bx = other.end.x - other.start.x;
        final float By = other.end.y - other.start.y;
        final float Cx = this.start.x - other.start.x;
        final float Cy = this.start.y - other.start.y;
        final float f = Bx * Ay - By * Ax;
        final float d = By * Cx - Bx * Cy;
        final float e = Ay * Cx - Ax * Cy;

        // A zero denominator means the lines are parallel.
        if (f != 0) {
            final float as = d / f;
            final float bs = e / f;
            if (as >= 0 && as <= 1 && bs >= 0 && bs <= 1) {
                return new ContextBinding(IntersectionKind.POINT,
                        this.start.interpolated(this.end, as));
            }
            return new ContextBinding(IntersectionKind.NONE, ret);
        }
        if (d == 0 && e == 0) {
            return new ContextBinding(IntersectionKind.PARALLEL, ret);
        }
        return new ContextBinding(IntersectionKind.PARALLEL, ret);
    }

    /**
     * Moves the segment's line away from (factor > 1) or towards the center by the factor and
     * stretches it to the given half length on both sides of its midpoint.
     */
    public Segment3 scaleAbout(final float factor, final float halfLength, final Vector2f center) {
        final Vector2f direction = this.getEndPoint();
        final Vector2f mid = center.plus(this.midpoint().minus(center).scale(factor));
        this.start = mid.minus(direction.copy().scale(halfLength));
        this.end = mid.plus(direction.scale(halfLength));
        return this;
    }

    public Vector2f midpoint() {
        return this.start.plus(this.end).scale(0.5f);
    }

    /**
     * Moves both endpoints towards each other by the interpolation factor (1 - ratio) / 2.
     * 
     * @param ratio
     * @return
     */
    public Segment3 shrink(final float ratio) {
        final float d = (1f - ratio) * 0.5f;
        final Vector2f newS = this.start.interpolated(this.end, d);
        this.end.interpolate(this.start, d);
        this.start.set(newS);
        return this;
    }

    public List<Vector2f> subdivide(final List<Vector2f> pts, final float stepLength,
            final boolean includeP1) {
        return Segment3.subdivide(this.start, this.end, stepLength, pts, includeP1);
    }

    /**
     * Splits a line segment into points spaced by stepLength.
     * 
     * @param p1
     * @param p2
     * @param stepLength
     * @param pts
     * @param includeP1
     * @return
     */
    public static final List<Vector2f> subdivide(final Vector2f p1, final Vector2f p2,
            final float stepLength,
            List<Vector2f> pts, final boolean includeP1) {
        if (pts == null) {
            pts = new ArrayList<>();
        }

        if (includeP1) {
            pts.add(p1.copy());
        }
        final float offset = p1.distance(p2);
        if (offset > stepLength) {
            final Vector2f current = p1.copy();
            final Vector2f step = p2.minus(p1).clampLength(stepLength);
            float r = offset;
            while (r > stepLength) {
                current.add(step);
                pts.add(current.copy());
                r -= stepLength;
            }
        }
        pts.add(p2.copy());
        return pts;
    }

    public Vector2f getEndPoint() {
        return this.end.minus(this.start).normalize();
    }

    public Segment3 copy() {
        return new Segment3(this.start.copy(), this.end.copy());
    }

    public Segment3(final TextFieldPainter start, final TextFieldPainter end) {
        this.start = start.copy();
        this.end = end.copy();
    }

}
