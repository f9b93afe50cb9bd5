/*
 * Round solid whose centre is the inherited Point3D coordinates and whose size is radius. It tests
 * whether a point lies inside, tests overlap against a Surface, gives normals and computes ray
 * intersection parameters. Tessellation is handed to a Tessellator built over a ShapeSurface that
 * wraps this shape.
 */
package unnamed;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class CircleShape extends Point3D implements SolidShape {

    @XmlAttribute(required = true)
    public float radius;

    /**
     * Compares squared distances to avoid a square root; points exactly on the boundary count as
     * inside.
     */
    public boolean containsPoint(CurveSegment point) {
        return minus(
                point).lengthSquared() <= (radius * radius);
    }

    public CircleShape(float radius) {
        this(new Point3D(), radius);
    }

    public CircleShape(CurveSegment center,
                       float radius) {
        super(center);
        this.radius = radius;
    }

    /**
     * Overwrites tempAABB with the surface point closest to the centre, then tests whether that
     * point lies within radius.
     */
    public boolean intersectsWith(Surface worldTransform,
                                  Point3D tempAABB) {
        tempAABB.set(
                worldTransform.closestPoint(this));
        return tempAABB.minus(this).
                lengthSquared() <= (radius * radius);
    }

    /** A new vector: the centre seen from the origin of the ray. */
    public Point3D toCenter(Ray ray) {
        return minus(ray);
    }

    /** A new unit vector: the outward normal at the point p of the surface. */
    public Point3D normalAt(CurveSegment p) {
        return new Point3D(p).subtract(this).normalize();
    }

    public Point3D getBounds(CurveSegment offset) {
        return minus(offset).normalize();
    }

    public CircleShape(CircleShape copy) {
        this(copy, copy.radius);
    }

    public CircleShape() {
        this(new Point3D(), 1.0F);
    }

    public TabPainterA transformed(TabPainterA target, int type) {
        return (new Tessellator(new ShapeSurface(this))).tessellateInto(
                target, type, 1.0F);
    }

    /**
     * Returns null on a miss, otherwise two ray parameters; these are distances along the ray only
     * when the direction has unit length. Worked case: centre at the origin, radius 1, ray from
     * (-3,0,0) along +x gives d = 3, d2 = 1 and roots 4 and 2, returned as [2, 4].
     */
    public float[] intersections(Ray ray) {
        float[] ts = null;

        CurveSegment posInCircleSpace = ray.minus(this);
        float distSq = posInCircleSpace.lengthSquared();
        float d = -posInCircleSpace.dot(ray.getDirection());
        // d2 is the squared half-chord, meaning radius squared minus the squared distance from the
        // centre to the ray's line; a negative value means the line misses.
        float d2 = (radius * radius) - (distSq - d * d);

        if (d2 >= 0) {
            float sd2 = (float) Math.sqrt(d2);
            float t1 = d + sd2;
            float t2 = d - sd2;

            // t1 is never below t2 because sd2 is not negative. Roots that both lie behind keep
            // that order, and roots that both lie ahead are swapped so the nearer hit comes first.
            // When the origin is inside, the positive exit stays first.
            if (t1 < 0 && t2 < 0) {
            }
            else if (t1 > 0 && t2 > 0) {
                if (t1 > t2) {
                    float temp = t1;

                    t1 = t2;
                    t2 = temp;
                }
            }
            else if (t2 > 0) {
                float temp = t1;

                t1 = t2;
                t2 = temp;
            }
            ts = new float[2];
            ts[0] = t1;
            ts[1] = t2;
        }
        return ts;
    }

    /**
     * Same as transformed, called with a null target.
     */
    public TabPainterA transformedBy(int type) {
        return transformed(
                (TabPainterA) null, type);
    }
}
