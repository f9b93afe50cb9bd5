package unnamed;

/**
 * The two values a {@link SingletonKey} provides.
 */
public enum KeyKind {
    PRIMARY,
    SECONDARY
}
