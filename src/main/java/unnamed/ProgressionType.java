package unnamed;

import com.twelvemonkeys.io.enc.DecodeException;

/**
 * Type constants identified by an integer code.
 */
public class ProgressionType extends EnumBase {

    private ProgressionType(final int code, final String name) {
        super(code, name);
    }

    /**
     * Type with code 2
     */
    public static final ProgressionType TYPE_TWO = new ProgressionType(2, StringTable2.decodeString(""));

    /**
     * Type with code 3
     */
    public static final ProgressionType TYPE_THREE = new ProgressionType(3, DecodeException.K(""));

    /**
     * Returns a <code>ProgressionType</code> instance that represents the given value.
     * Codes 2 and 3 return the shared instances.
     *
     * @param code the type code
     * @return a <code>ProgressionType</code>
     */
    public static ProgressionType fromCode(final int code) {
        if (code == 2) {
            return TYPE_TWO;
        }
        else if (code == 3) {
            return TYPE_THREE;
        }
        return new ProgressionType(code, DecodeException.K(""));
    }
}
