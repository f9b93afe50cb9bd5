/*
 * Tests a Transform3 against a circle, storing the outcome in one HitResult that every call resets
 * and reuses.
 */
package unnamed;

public class RayIntersector implements ProgressPainter {
    private Circle surface;
    private HitResult result = new HitResult();

    public RayIntersector(Circle surface) {
        this.surface = surface;
    }

    /**
     * m2 projects ca onto m.invert2(), and w = r² − (|ca|² − m2²) is nonnegative only when the
     * surface is reached; the smaller root gives distance. On a miss, the reset result stays
     * unchanged.
     */
    public boolean intersect(Transform3 m) {
        result.reset();

        Vector2f ca = surface.offsetTo(m);

        float m1 = ca.lengthSquared();
        float m2 = ca.dot(m.invert2());
        float radius2 = surface.getRadius();
        float w = radius2 * radius2 - (m1 - m2 * m2);

        if (w >= 0d) {
            result.hit = true;
            result.distance = m2 - (float) Math.sqrt(w);
            result.point = m.applyScale(result.distance);
            result.normal = surface.offsetTo(result.point).negated().normalize();
        }

        return result.hit;
    }

    public HitResult getResult() {
        return result;
    }
}
