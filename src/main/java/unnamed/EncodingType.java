/*
 * Defines five shared EncodingType constants keyed by int code and maps codes back to them in
 * fromCode; any other code gets a newly built instance with a generic name.
 */
package unnamed;

/**
 * EncodingType class...
 */
public class EncodingType extends EnumBase {

    public static final EncodingType PRIMARY = 
            new EncodingType(1, TextCodec.decode(""));
    public static final EncodingType SECONDARY = 
            new EncodingType(5, Operation.xorReverse(""));
    public static final EncodingType TERTIARY = 
            new EncodingType(6, TextCodec.decode(""));
    public static final EncodingType QUATERNARY = 
            new EncodingType(7, "");
    public static final EncodingType UNKNOWN = 
            new EncodingType(-30823, Operation.xorReverse(""));

    /**
     * Private, so instances come only from the constants and from fromCode.
     */
    private EncodingType(int code, String name)
    {
        super(code, name);
    }

    /**
     * get encType by code; unknown codes get a new instance
     * 
     * @param code
     * @return
     */
    public static EncodingType fromCode(int code)
    {
        if (code == 1) {
            return PRIMARY;
        } else if (code == 5) {
            return SECONDARY;
        } else if (code == 6) {
            return TERTIARY;
        } else if (code == 7) {
            return QUATERNARY;
        } else if (code == -30823) {
            return UNKNOWN;
        }
        // Built on every call, so two lookups of the same unlisted code give distinct objects, and
        // neither is identical to any constant.
        return new EncodingType(code, Operation.xorReverse(""));
    }

}
