package unnamed;

/**
 * The kind of device the image came from (EXIF FileSource).
 */
public enum FileSource {
    FILM_SCANNER(1),
    REFLECTION_PRINT_SCANNER(2),
    DIGITAL_STILL_CAMERA(3);

    private final int value;

    FileSource(int value) {
        this.value = value;
    }

    /** The number stored in the tag. */
    public int getValue() {
        return value;
    }

    /** The constant of the tag value, or null for a value the standard does not define. */
    public static FileSource fromValue(int value) {
        // Linear search over the constants.
        for (FileSource c : values()) {
            if (c.value == value) {
                return c;
            }
        }
        // Null, not an exception, for an unknown value, so callers must check.
        return null;
    }
}
