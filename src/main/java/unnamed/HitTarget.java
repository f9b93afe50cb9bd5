package unnamed;

/**
 * A target around an anchor point that points are tested against.
 */
public abstract class HitTarget {

    /** Anchor of the target. */
    public final CurveSegment anchor;

    /** Squared radius of the target in its plane. */
    public final float radiusSquared;

    /** Depth of the target across its plane. */
    public final float depth;

    protected HitTarget(CurveSegment anchor, float radius, float depth) {
        this.anchor = anchor;
        // Only the radius is squared; depth stays linear, so radius 2 and depth 2 store 4 and 2.
        this.radiusSquared = radius * radius;
        this.depth = depth;
    }

    /** True if the point hits the target. */
    public abstract boolean isHit(CurveSegment point);

    /** The kind of this target. */
    public abstract Mode getType();
}
