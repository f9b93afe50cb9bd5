package unnamed;

/**
 * Where a point lies relative to a plane: on the side its normal points to,
 * on the other side, or on the plane.
 */
public enum PlaneSide {
    POSITIVE,
    NEGATIVE,
    /**
     * ON is a case of its own; code splitting points in two must decide where it goes.
     */
    ON
}
