package unnamed;

/**
 * Goal of an optimization, also used as the order of its results: the smallest value first
 * (minimize, ascending) or the largest first (maximize, descending).
 */
public enum PlanOptions {
    /**
     * Goals and orders share one type, so a switch over it must handle all four.
     */
    MINIMIZE,
    MAXIMIZE,
    ASCENDING,
    DESCENDING
}
