package unnamed;

/**
 * Holds a path as its segments, in order.
 */
public class SegmentContainer {

    protected Segment[] segments = new Segment[0];

    public SegmentContainer() {
    }

    public void setSegments(Segment[] segments) {
        this.segments = segments;
    }
}
