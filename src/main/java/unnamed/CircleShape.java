package unnamed;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class CircleShape extends Vector3 implements SolidShape {

    @XmlAttribute(required = true)
    public float radius;

    public boolean containsPoint(ReadableVector3 point) {
        return subtract(
                point).lengthSquared() <= (radius * radius);
    }

    public CircleShape(float radius) {
        this(new Vector3(), radius);
    }

    public CircleShape(ReadableVector3 center,
                       float radius) {
        super(center);
        this.radius = radius;
    }

    public boolean intersectsWith(Surface worldTransform,
                                  Vector3 tempAABB) {
        tempAABB.set(
                worldTransform.closestPoint(this));
        return tempAABB.minus(this).
                lengthSquared() <= (radius * radius);
    }

    public Vector3 getBounds(ReadableVector3 offset) {
        return subtract(offset).normalize();
    }

    public CircleShape(CircleShape copy) {
        this(copy, copy.radius);
    }

    public CircleShape() {
        this(new Vector3(), 1.0F);
    }

    public Mesh transformed(Mesh target, int type) {
        return (new MeshBuilder(new ShapeSurface(this))).createMesh(
                target, type, 1.0F);
    }

    public float[] intersections(Ray ray) {
        float[] ts = null;

        ReadableVector3 posInCircleSpace = ray.minus(this);
        float distSq = posInCircleSpace.lengthSquared();
        float d = -posInCircleSpace.dot(ray.getDirection());
        float d2 = (radius * radius) - (distSq - d * d);

        if (d2 >= 0) {
            float sd2 = (float) Math.sqrt(d2);
            float t1 = d + sd2;
            float t2 = d - sd2;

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

    public Mesh transformedBy(int type) {
        return transformed(
                (Mesh) null, type);
    }
}
