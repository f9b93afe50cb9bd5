package unnamed;

/**
 * An axis of the plane.
 */
public enum Axis {
    /**
     * Ordinals follow declaration order: X is 0 and Y is 1.
     */
    X,
    Y
}
