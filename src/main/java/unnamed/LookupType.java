/*
 * Defines a fixed set of named lookup codes as EnumBase instances, each built from a name and a
 * value. fromCode tests the given code against the known names in declaration order and returns
 * the first matching constant.
 */
package unnamed;

public class LookupType extends EnumBase {
    public static final LookupType DEFAULT = new LookupType(RenderFrame.decode(""), DecoderException.decode(""));
    public static final LookupType FIRST = new LookupType(RenderFrame.decode(""), DecoderException.decode(""));
    public static final LookupType SECOND = new LookupType(RenderFrame.decode(""), DecoderException.decode(""));
    public static final LookupType THIRD = new LookupType(RenderFrame.decode(""), DecoderException.decode(""));
    public static final LookupType FOURTH = new LookupType(RenderFrame.decode(""), DecoderException.decode(""));

    private LookupType(String name, String value) {
        super(name, value);
    }

    public static LookupType fromCode(String value) {
        // Tests run in a fixed order, so if two checks match the same code, the earlier constant
        // wins.
        if (matches(value, RenderFrame.decode(""))) {
            return DEFAULT;
        }
        if (matches(value, DecoderException.decode(""))) {
            return FIRST;
        }
        if (matches(value, RenderFrame.decode(""))) {
            return SECOND;
        }
        if (matches(value, DecoderException.decode(""))) {
            return THIRD;
        }
        if (matches(value, RenderFrame.decode(""))) {
            return FOURTH;
        }
        // An unknown code yields a fresh instance named by the code itself. It is never one of the
        // constants, and separate calls return distinct objects.
        return new LookupType(value, DecoderException.decode(""));
    }

    private LookupType(String[] names, String value) {
        super(names, value);
    }
}
