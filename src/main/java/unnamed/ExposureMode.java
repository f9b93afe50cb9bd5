package unnamed;

/**
 * The exposure mode set when the image was shot.
 */
public enum ExposureMode {
    AUTO(0),
    MANUAL(1),
    AUTO_BRACKET(2);

    private final int value;

    ExposureMode(int value) {
        this.value = value;
    }

    /** The number stored in the tag. */
    public int getValue() {
        return value;
    }

    /** The constant of the tag value, or null for a value the standard does not define. */
    public static ExposureMode fromValue(int value) {
        // Linear search; an unknown number gives null rather than an exception.
        for (ExposureMode c : values()) {
            if (c.value == value) {
                return c;
            }
        }
        return null;
    }

    /** The constant of the given name or number, or null. */
    public static ExposureMode fromName(String name) {
        if (name == null) {
            return null;
        }
        String n = name.trim();
        for (ExposureMode c : values()) {
            // Ignores case, underscores and spaces: "auto bracket" and "AutoBracket" both match
            // AUTO_BRACKET.
            if (c.name().equalsIgnoreCase(n) || c.name().replace("_", "").equalsIgnoreCase(n.replace(" ", ""))) {
                return c;
            }
        }
        // Otherwise the trimmed text is read as the tag number, so "2" gives AUTO_BRACKET.
        try {
            return fromValue(Integer.parseInt(n));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
