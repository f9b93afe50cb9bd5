package unnamed;

/**
 * The kind of data of a TIFF subfile (NewSubfileType).
 */
public enum NewSubfileType {
    FULL_RESOLUTION(0),
    REDUCED_RESOLUTION(1),
    SINGLE_PAGE(2),
    SINGLE_PAGE_REDUCED_RESOLUTION(3),
    TRANSPARENCY_MASK(4),
    REDUCED_RESOLUTION_TRANSPARENCY_MASK(5),
    ALTERNATE_PREVIEW(65537);

    private final int value;

    NewSubfileType(int value) {
        this.value = value;
    }

    /** The number stored in the tag. */
    public int getValue() {
        return value;
    }

    /** The constant of the tag value, or null for a value the standard does not define. */
    public static NewSubfileType fromValue(int value) {
        // The value must match exactly; any number not listed gives null, which the caller must
        // handle.
        for (NewSubfileType c : values()) {
            if (c.value == value) {
                return c;
            }
        }
        return null;
    }
}
