package unnamed;

/**
 * Direction in which a sequence must run.
 */
public enum BoundType {
    INCREASING,
    DECREASING
}
