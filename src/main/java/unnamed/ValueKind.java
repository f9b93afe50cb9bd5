package unnamed;

/**
 * The two values a {@link Factory} provides.
 */
public enum ValueKind {
    /**
     * The constants are declared in this order, which fixes their ordinal() and values() order.
     */
    PRIMARY,
    SECONDARY
}
