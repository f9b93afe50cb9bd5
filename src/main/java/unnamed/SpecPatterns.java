package unnamed;

/**
 * Colour values shared by the predefined colours.
 */
public final class SpecPatterns {
    /** Red, green and blue of the automatic colour: black. */
    public static final short[] DEFAULT_PATTERN = {0, 0, 0};

    /**
     * Constants only; the private constructor keeps the class from being made.
     */
    private SpecPatterns() {
    }
}
