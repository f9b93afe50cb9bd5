package unnamed;

/**
 * A point of a spline with its curve parameter and the arc length up to it.
 */
public class SplinePoint {

    public float x;

    public float y;

    /** Curve parameter at this point. */
    public float param;

    /** Arc length from the start of the curve to this point. */
    public float arcLength;

    /**
     * arcLength isn't set here; it stays 0 until the caller fills it in.
     */
    public SplinePoint(float x, float y, float param) {
        this.x = x;
        this.y = y;
        this.param = param;
    }
}
