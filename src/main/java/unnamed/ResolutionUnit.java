package unnamed;

/**
 * The unit of the X and Y resolutions.
 */
public enum ResolutionUnit {
    NONE(1),
    INCH(2),
    CENTIMETER(3);

    private final int value;

    ResolutionUnit(int value) {
        this.value = value;
    }

    /** The number stored in the tag. */
    public int getValue() {
        return value;
    }

    /** The constant of the tag value, or null for a value the standard does not define. */
    public static ResolutionUnit fromValue(int value) {
        // A linear search over the three constants; a value such as 0 or 4 gives null, so callers
        // must check.
        for (ResolutionUnit c : values()) {
            if (c.value == value) {
                return c;
            }
        }
        return null;
    }
}
