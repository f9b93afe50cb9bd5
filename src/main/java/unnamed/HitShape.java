package unnamed;

/**
 * A shape around a center that points are tested against.
 */
public abstract class HitShape {

    /** Center of the shape. */
    public final CurveSegment center;

    /** Thickness of the shape along its axis. */
    public final float radius;

    /** Largest squared distance from the axis that still hits. */
    public final float tolerance;

    protected HitShape(CurveSegment center, float radius, float tolerance) {
        this.center = center;
        this.radius = radius;
        // Nothing is squared here, unlike HitCheck and HitTarget: tolerance is taken as already a
        // squared distance.
        this.tolerance = tolerance;
    }

    /** True if the point lies inside the shape. */
    public abstract boolean containsPoint(CurveSegment point);

    /** The kind of handle this shape stands for. */
    public abstract Mode getHandleType();
}
