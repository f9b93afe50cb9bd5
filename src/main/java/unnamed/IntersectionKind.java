package unnamed;

/**
 * How two lines meet: in a point, not at all, or along their whole (parallel) length.
 */
public enum IntersectionKind {
    /**
     * NONE is for lines that never meet.
     */
    NONE,
    POINT,
    PARALLEL
}
