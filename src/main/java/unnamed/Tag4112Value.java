package unnamed;

/**
 * The value of tag 4112, a number from a set of codes.
 */
public final class Tag4112Value {
    public final int code;

    private Tag4112Value(int code) {
        this.code = code;
    }

    public static Tag4112Value fromInt(int code) {
        // Takes any int and makes a new object on each call. equals is not overridden, so two
        // values with one code are not equal.
        return new Tag4112Value(code);
    }
}
