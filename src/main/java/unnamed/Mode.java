package unnamed;

/**
 * Kind of a pick handle or hit test.
 */
public enum Mode {
    DEFAULT,
    PRIMARY,
    SECONDARY,
    TERTIARY,
    CIRCLE,
    PROXIMITY
}
