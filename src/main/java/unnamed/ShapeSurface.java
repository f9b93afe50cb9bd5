package unnamed;

/**
 * The surface of a sphere as a parametric surface: u runs from pole to pole
 * over the rings, v once around over the slices.
 */
public class ShapeSurface implements ParametricSurface {

    private final CircleShape sphere;

    public ShapeSurface(CircleShape sphere) {
        this.sphere = sphere;
    }

    public Point3D evaluate(Point3D p, float u, float v) {
        // The shift puts u = 0 at the lowest point, y minus the radius, and u = pi at the top.
        u -= MathUtil2.HALF_PI;
        float cosU = MathUtil2.cosFloat(u);
        p.x = sphere.x + sphere.radius * cosU * MathUtil2.cosFloat(v);
        p.y = sphere.y + sphere.radius * MathUtil2.sinFloat(u);
        p.z = sphere.z + sphere.radius * cosU * MathUtil2.sinFloat(v);
        return p;
    }

    public float getRange() {
        return MathUtil2.TWO_PI;
    }

    public float getSweep() {
        return MathUtil2.TWO_PI;
    }

    public int getRings(int segments) {
        // Integer division: 15 segments give 7 rings.
        return segments / 2;
    }

    public int getSlices(int segments) {
        return segments;
    }
}
