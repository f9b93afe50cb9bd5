/*
 * Reflects rays off a sphere. intersects finds the nearer crossing distance and fills the reused
 * hit marker with the point, incoming direction and normal, overwriting the previous call's
 * result. trace rotates the incoming direction by π plus twice its angle to the normal and returns
 * a ray from the hit point. pointAt works only after a trace has set outgoing.
 */
package unnamed;

public class Tracer implements RayModifier, ShapeHolder {
    public TabMarker getHit() {
        return hit;
    }

    public TabMarker hit;

    public CircleShape sphere;
    public Point3D outgoing, incident;
    public float angle;

    public boolean intersects(Ray ray) {
        float s = intersectDistance(ray);
        hit.distance = s;
        hit.found = s >= 0;
        if (hit.found) {
            hit.point = ray.advance(ray.getDirection().scale(s));
            hit.incoming = hit.point.directionFrom(ray);
            hit.normal = sphere.normalAt(hit.point);
        }
        return hit.found;
    }

    public float intersectDistance(Ray ray) {
        Point3D q = sphere.toCenter(ray);
        float a = q.lengthSquared();
        float b = q.dot(ray.direction);
        // c is r² minus the squared distance from the center to the line. With |q|² = 25, b = 4
        // and r = 3, c = 0 (a tangent) and the distance is 4.
        float c = sphere.radius * sphere.radius - (a - b * b);
        if (c < 0) return -1;
        // Returns the nearer root. A negative result, as when the ray starts inside the sphere,
        // leaves hit.found false.
        return b - (float) Math.sqrt(c);
    }

    public Point3D pointAt(float t) {
        // Returns null until a successful trace has set outgoing.
        return null != outgoing ? hit.point.add(outgoing.scale(t)) : null;
    }

    public Ray trace(Ray ray) {
        if (intersects(ray)) {
            angle = 3.14159265358979f + 2 * hit.incoming.angleTo(hit.normal, true);
            Point3D refDir = hit.incoming.toPoint3D().cross(hit.normal).normalize();
            // When incoming is parallel to the normal their cross product is zero, so the ray is
            // simply reversed.
            outgoing = !refDir.isZero() ? hit.incoming.toPoint3D().rotate(refDir, angle) :
                    hit.incoming.negate();
            return new Ray(hit.point, outgoing);
        } else return null;
    }

    public CircleShape getSphere() {
        return sphere;
    }

    public float getAngle() {
        return angle;
    }

    public Tracer(CircleShape sphere) {
        this.sphere = sphere;
        hit = new TabMarker();
    }

    public Tracer(Point3D loc, float radius) {
        this(new CircleShape(loc, radius));
    }

    public void setSphere(CircleShape sphere) {
        this.sphere = sphere;
    }


}
