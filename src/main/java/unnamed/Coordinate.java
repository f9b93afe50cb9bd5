package unnamed;

/**
 * Result of intersecting two lines: how they meet, the shortest segment between them (from
 * the point on the first line to the point on the second), and the line parameters of both
 * points.
 */
public class Coordinate {

    private final IntersectionKind kind;

    private final Segment segment;

    private final float s;

    private final float t;

    private final Object source;

    public Coordinate(IntersectionKind kind, Segment segment) {
        // Both parameters are NaN and the source is null here. Test them with Float.isNaN, because
        // NaN never equals itself.
        this(kind, segment, Float.NaN, Float.NaN, null);
    }

    public Coordinate(IntersectionKind kind, Segment segment, float s, float t, Object source) {
        this.kind = kind;
        this.segment = segment;
        this.s = s;
        this.t = t;
        this.source = source;
    }

    public IntersectionKind getKind() {
        return kind;
    }

    /** The shortest segment between the lines, or null if they do not meet in a point. */
    public Segment getSegment() {
        return segment;
    }

    /** The point on the first line closest to the second, or null. */
    public Point3D getPoint() {
        // The start of the segment always lies on the first line.
        return segment == null ? null : segment.start;
    }

    /** Parameter of the point on the first line. */
    public float getS() {
        return s;
    }

    /** Parameter of the point on the second line. */
    public float getT() {
        return t;
    }

    /** What the intersection was computed with, if anything. */
    public Object getSource() {
        return source;
    }
}
