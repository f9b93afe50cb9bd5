package unnamed;

/**
 * The DNG rule for copying the camera profile.
 */
public enum ProfileEmbedPolicy {
    ALLOW_COPYING(0),
    EMBED_IF_USED(1),
    NEVER_EMBED(2),
    NO_RESTRICTIONS(3);

    private final int value;

    ProfileEmbedPolicy(int value) {
        this.value = value;
    }

    /** The number stored in the tag. */
    public int getValue() {
        return value;
    }

    /** The constant of the tag value, or null for a value the standard does not define. */
    public static ProfileEmbedPolicy fromValue(int value) {
        // Linear search over the four constants; values outside 0..3 give null, so callers must
        // check.
        for (ProfileEmbedPolicy c : values()) {
            if (c.value == value) {
                return c;
            }
        }
        return null;
    }
}
