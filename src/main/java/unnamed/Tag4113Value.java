package unnamed;

/**
 * The value of tag 4113, a number from a set of codes.
 */
public final class Tag4113Value {
    public final int code;

    private Tag4113Value(int code) {
        this.code = code;
    }

    public static Tag4113Value fromInt(int code) {
        // Takes any int and makes a new object on each call, with no check against the set of
        // codes.
        return new Tag4113Value(code);
    }
}
