/*
 * Enum-like marker types keyed by an integer code, each built through EnumBase with its code and a
 * decoded label. forCode maps 21 codes to shared constants: 0–4, 9–15, 17–24 and 255. Codes
 * outside that set, such as 5–8, 16 and 25–254, get a new unshared instance on every call. The
 * constructor is private, so instances come only from the constants and forCode.
 */
package unnamed;

public class MarkerType extends EnumBase {

    /**
     * TYPE_0 is set by its own field initializer. Static initializers run in textual order, so it
     * is assigned before the static block that fills the other constants.
     */
    public static final MarkerType TYPE_0 = new MarkerType(0, TextScrambler.unscramble((Object) ""));

    /**
     * Known codes return the same object every time. An unknown code returns a new object each
     * call, so two lookups of such a code give distinct objects that == does not match.
     */
    public static MarkerType forCode(int i) {
        if (i == 0) {
            return TYPE_0;
        } else if (i == 1) {
            return TYPE_1;
        } else if (i == 2) {
            return TYPE_2;
        } else if (i == 3) {
            return TYPE_3;
        } else if (i == 4) {
            return TYPE_4;
        } else if (i == 9) {
            return TYPE_9;
        } else if (i == 10) {
            return TYPE_10;
        } else if (i == 11) {
            return TYPE_11;
        } else if (i == 12) {
            return TYPE_12;
        } else if (i == 13) {
            return TYPE_13;
        } else if (i == 14) {
            return TYPE_14;
        } else if (i == 15) {
            return TYPE_15;
        } else if (i == 17) {
            return TYPE_17;
        } else if (i == 18) {
            return TYPE_18;
        } else if (i == 19) {
            return TYPE_19;
        } else if (i == 20) {
            return TYPE_20;
        } else if (i == 21) {
            return TYPE_21;
        } else if (i == 22) {
            return TYPE_22;
        } else if (i == 23) {
            return TYPE_23;
        } else if (i == 24) {
            return TYPE_24;
        } else if (i == 255) {
            return TYPE_255;
        }
        // Unknown codes are not cached; each call builds a new instance with a fixed decoded
        // label.
        return new MarkerType(i, TextUtils.decodeText(""));
    }

    /**
     * These blank finals are assigned once in the static block below. Reading them before class
     * initialization has finished would give null.
     */
    public static final MarkerType TYPE_1;
    public static final MarkerType TYPE_2;
    public static final MarkerType TYPE_3;
    public static final MarkerType TYPE_4;
    public static final MarkerType TYPE_9;
    public static final MarkerType TYPE_10;
    public static final MarkerType TYPE_11;
    public static final MarkerType TYPE_12;
    public static final MarkerType TYPE_13;
    public static final MarkerType TYPE_14;
    public static final MarkerType TYPE_15;
    public static final MarkerType TYPE_17;
    public static final MarkerType TYPE_18;
    public static final MarkerType TYPE_19;
    public static final MarkerType TYPE_20;
    public static final MarkerType TYPE_21;
    public static final MarkerType TYPE_22;
    public static final MarkerType TYPE_23;
    public static final MarkerType TYPE_24;
    public static final MarkerType TYPE_255;

    /**
     * Instances are created only in this class, by the constants and by forCode's fallback.
     */
    private MarkerType(int i, String marker_family) {
        super(i, marker_family);
    }
    static {
        TYPE_1 = new MarkerType(1, TextUtils.decodeText(""));
        TYPE_2 = new MarkerType(2, TextScrambler.unscramble((Object) ""));
        TYPE_3 = new MarkerType(3, TextUtils.decodeText(""));
        TYPE_4 = new MarkerType(4, TextScrambler.unscramble((Object) ""));
        TYPE_9 = new MarkerType(9, TextUtils.decodeText(""));
        TYPE_10 = new MarkerType(10, TextScrambler.unscramble((Object) ""));
        TYPE_11 = new MarkerType(11, TextUtils.decodeText(""));
        TYPE_12 = new MarkerType(12, TextScrambler.unscramble((Object) ""));
        TYPE_13 = new MarkerType(13,TextUtils.decodeText(""));
        TYPE_14 = new MarkerType(14, TextScrambler.unscramble((Object) ""));
        TYPE_15 = new MarkerType(15, TextUtils.decodeText(""));
        TYPE_17 = new MarkerType(17, TextScrambler.unscramble((Object) ""));
        TYPE_18 = new MarkerType(18, TextUtils.decodeText(""));
        TYPE_19 = new MarkerType(19, TextScrambler.unscramble((Object) ""));
        TYPE_20 = new MarkerType(20, TextUtils.decodeText(""));
        TYPE_21 = new MarkerType(21, TextScrambler.unscramble((Object) ""));
        TYPE_22 = new MarkerType(22, TextUtils.decodeText(""));
        TYPE_23 = new MarkerType(23, TextScrambler.unscramble((Object) ""));
        TYPE_24 = new MarkerType(24, TextUtils.decodeText(""));
        TYPE_255 = new MarkerType(255, TextScrambler.unscramble((Object) ""));
    }
}
