package unnamed;

/**
 * How a {@link BindingBase2} keeps source and target in step.
 */
public enum BindingMode {
    /** The source value is copied to the target once, when bound. */
    READ_ONCE,
    /** The target follows the source. */
    READ,
    /** The target follows the source, and the source the target. */
    READ_WRITE
}
