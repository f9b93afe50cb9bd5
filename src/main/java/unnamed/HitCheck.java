package unnamed;

/**
 * A test of whether a point (x, y, time) comes close to a target point in space and time.
 */
public abstract class HitCheck {

    /** The target point; its z is a time. */
    public final CurveSegment target;

    /** Squared distance in the plane that still counts as close. */
    public final float radiusSquared;

    /** Span of time that still counts as close. */
    public final float tolerance;

    protected HitCheck(CurveSegment target, float distanceThreshold, float timeThreshold) {
        this.target = target;
        // Squared once here so a test can compare squared distances with no square root; a
        // threshold of 3 stores 9.
        this.radiusSquared = distanceThreshold * distanceThreshold;
        this.tolerance = timeThreshold;
    }

    /** True if the point comes close to the target. */
    public abstract boolean isHit(CurveSegment point);

    /** The kind of this test. */
    public abstract Mode getType();
}
