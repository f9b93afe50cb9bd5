package unnamed;

/**
 * The value of tag 4276, a number from a set of codes.
 */
public final class Tag4276Value {
    public final int code;

    private Tag4276Value(int code) {
        this.code = code;
    }

    public static Tag4276Value fromInt(int code) {
        // Takes any int and makes a new object on each call, with no check against the set of
        // codes.
        return new Tag4276Value(code);
    }
}
