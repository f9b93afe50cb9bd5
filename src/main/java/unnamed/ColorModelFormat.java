package unnamed;

/**
 * A value of a maker-note tag that the camera writes as text; two are equal
 * when their texts are.
 */
public class ColorModelFormat extends EnumBase {

    private ColorModelFormat(String value, String name) {
        super(value, name);
    }

    /** The value of the given text, as read from the tag. */
    public static ColorModelFormat fromName(String name) {
        // Each call makes a new instance, so compare with equals, not ==.
        return new ColorModelFormat(name, name);
    }
}
