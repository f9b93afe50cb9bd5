package unnamed;

/**
 * The auxiliary lens value of a maker-note tag, written by the camera as text;
 * two are equal when their texts are.
 */
public class AuxiliaryLens extends EnumBase {

    private AuxiliaryLens(String value, String name) {
        super(value, name);
    }

    /** The value of the given text, as read from the tag. */
    public static AuxiliaryLens fromName(String name) {
        // The text serves as both value and name, so equal texts give equal values.
        return new AuxiliaryLens(name, name);
    }
}
