package unnamed;

/**
 * How the components of a pixel are stored.
 */
public enum PlanarConfiguration {
    /**
     * Chunky stores the components of a pixel together; planar gives each component its own plane.
     */
    CHUNKY(1),
    PLANAR(2);

    private final int value;

    PlanarConfiguration(int value) {
        this.value = value;
    }

    /** The number stored in the tag. */
    public int getValue() {
        return value;
    }

    /** The constant of the tag value, or null for a value the standard does not define. */
    public static PlanarConfiguration fromValue(int value) {
        // Any other tag value gives null, so callers must check.
        for (PlanarConfiguration c : values()) {
            if (c.value == value) {
                return c;
            }
        }
        return null;
    }
}
