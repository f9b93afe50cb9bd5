/*
 * Maps code 0 and code 1 to two shared constants. Any other code makes a new instance on every
 * call, so only 0 and 1 can be compared by identity.
 */
package unnamed;

public class FlagType extends EnumBase {


    public static final FlagType ZERO = new FlagType(0, com.drew.imaging.webp.nUl.K(""));
    public static final FlagType ONE = new FlagType(1, DebugStringsB.decode(""));

    public static FlagType fromCode(int tether) {
    if (tether == 0) {
            return ZERO;
        } else if (tether == 1) {
            return ONE;
        } else {
        return new FlagType(tether, DebugStringsB.decode(""));
    }
    }

    private FlagType(final int code, final String name) {
        super(code, name);
    }

}
