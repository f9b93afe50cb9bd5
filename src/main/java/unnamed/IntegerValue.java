package unnamed;

/**
 * A value of a maker-note tag that the camera writes as a number; two are equal when their
 * numbers are.
 */
public class IntegerValue extends EnumBase {

    private IntegerValue(int code, String name) {
        super(code, name);
    }

    /** The value of the number read from the tag. */
    public static IntegerValue of(int code) {
        // A new instance each call, so compare with equals, not identity.
        return new IntegerValue(code, TileDecoder.decode(""));
    }
}
