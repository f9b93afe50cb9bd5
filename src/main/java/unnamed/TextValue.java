package unnamed;

/**
 * A value of a maker-note tag that the camera writes as several numbers; two are equal when
 * their numbers are.
 */
public class TextValue extends EnumBase {

    private TextValue(int[] codes, String name) {
        super(codes, name);
    }

    /** The value of the numbers read from the tag. */
    public static TextValue of(int[] codes) {
        // Every value made here has the same name, so only the numbers tell values apart.
        return new TextValue(codes, TileDecoder.decode(""));
    }
}
