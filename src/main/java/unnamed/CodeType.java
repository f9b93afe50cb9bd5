/*
 * Maps numeric codes to named instances, pre-building one shared constant for each of the codes
 * 0–4, 9–15, 17–24 and 255. fromCode returns the matching constant for those codes, so callers can
 * compare them by identity. Every other code, such as 5 or 16, gets a newly built instance on each
 * call.
 */
package unnamed;

/**
 * A numeric code with a name; unknown codes get a fresh instance.
 *
 */
public class CodeType extends EnumBase {

    /**
     * Constants are built in declaration order during class initialisation. Their names come from
     * two decoding helpers, so those helpers must be usable at that point.
     */
    public static final CodeType ZERO = new CodeType(0, Decoder.decode(""));

    public static final CodeType ONE = new CodeType(1, BUILD_CODE_1.reverseXorText((Object) ""));

    public static final CodeType TWO = new CodeType(2, Decoder.decode(""));


    public static final CodeType THREE = new CodeType(3, BUILD_CODE_1.reverseXorText((Object) ""));

    public static final CodeType FOUR = new CodeType(4, Decoder.decode(""));

    public static final CodeType NINE = new CodeType(9, BUILD_CODE_1.reverseXorText((Object) ""));


    public static final CodeType TEN = new CodeType(10, Decoder.decode(""));


    public static final CodeType ELEVEN = new CodeType(11, BUILD_CODE_1.reverseXorText((Object) ""));

    public static final CodeType TWELVE = new CodeType(12, Decoder.decode(""));

    public static final CodeType THIRTEEN = new CodeType(13, BUILD_CODE_1.reverseXorText((Object) ""));

    public static final CodeType FOURTEEN = new CodeType(14, Decoder.decode(""));

    public static final CodeType FIFTEEN = new CodeType(15, BUILD_CODE_1.reverseXorText((Object) ""));

    public static final CodeType SEVENTEEN = new CodeType(17, Decoder.decode(""));

    public static final CodeType EIGHTEEN = new CodeType(18, BUILD_CODE_1.reverseXorText((Object) ""));
    public static final CodeType NINETEEN = new CodeType(19, Decoder.decode(""));
    public static final CodeType TWENTY = new CodeType(20, BUILD_CODE_1.reverseXorText((Object) ""));
    public static final CodeType TWENTY_ONE = new CodeType(21, Decoder.decode(""));
    public static final CodeType TWENTY_TWO = new CodeType(22, BUILD_CODE_1.reverseXorText((Object) ""));

    public static final CodeType TWENTY_THREE = new CodeType(23, Decoder.decode(""));
    public static final CodeType TWENTY_FOUR = new CodeType(24, BUILD_CODE_1.reverseXorText((Object) ""));

    public static final CodeType BYTE_MAX = new CodeType(255, Decoder.decode(""));

    /**
     * The chain tests the listed codes one by one. For example, 12 returns the shared TWELVE. The
     * value 16 matches no branch and falls to the final else.
     */
    public static CodeType fromCode(int tether) {
        if (tether == 0) {
            return ZERO;
        } else if (tether == 1) {
            return ONE;
        } else if (tether == 2) {
            return TWO;
        } else if (tether == 3) {
            return THREE;
        } else if (tether == 4) {
            return FOUR;
        } else if (tether == 9) {
            return NINE;
        } else if (tether == 10) {
            return TEN;
        } else if (tether == 11) {
            return ELEVEN;
        } else if (tether == 12) {
            return TWELVE;
        } else if (tether == 13) {
            return THIRTEEN;
        } else if (tether == 14) {
            return FOURTEEN;
        } else if (tether == 15) {
            return FIFTEEN;
        } else if (tether == 17) {
            return SEVENTEEN;
        } else if (tether == 18) {
            return EIGHTEEN;
        } else if (tether == 19) {
            return NINETEEN;
        } else if (tether == 20) {
            return TWENTY;
        } else if (tether == 21) {
            return TWENTY_ONE;
        } else if (tether == 22) {
            return TWENTY_TWO;
        } else if (tether == 23) {
            return TWENTY_THREE;
        } else if (tether == 24) {
            return TWENTY_FOUR;
        } else if (tether == 255) {
            return BYTE_MAX;
        }
        else {
            // A new object is built on each call. Two calls with the same unlisted code, such as
            // 7, therefore return distinct instances, and an == test between them is false.
            return new CodeType(tether, BUILD_CODE_1.reverseXorText((Object) ""));
        }
    }

    /**
     * The constructor is private, so the constants and fromCode are the only places that create
     * instances.
     */
    private CodeType(final int code, final String name) {
        super(code, name);
    }
}
