package unnamed;

/**
 * The kinds of {@link EventArgs}.
 */
public enum ResultKind {
    /**
     * Declaration order fixes ordinal(), so new kinds belong at the end.
     */
    SUCCESS,
    PENDING,
    FAILED,
    UNKNOWN,
    /** Carries a {@link ResultValue}. */
    VALUE,
    /** Carries a runtime exception. */
    EXCEPTION
}
