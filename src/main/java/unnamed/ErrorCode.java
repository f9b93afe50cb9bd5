/*
 * Defines eight shared ErrorCode constants, each built from two decoded values, and maps a name
 * back to a constant. FIRST is created at its declaration and the other seven in the static block,
 * so all exist once class initialization finishes. fromName tests the constants in order FIRST
 * through EIGHTH through EnumBase.matchesName and returns the first match. An unmatched name
 * yields a new ErrorCode carrying that name. Both constructors are private, so instances come only
 * from the constants or that fallback.
 */
package unnamed;

public class ErrorCode extends EnumBase {
    public static final ErrorCode SECOND;
    public static final ErrorCode FIRST = new ErrorCode(Suffixes.decode(""), Triple.decode(""));
    public static final ErrorCode THIRD;
    public static final ErrorCode EIGHTH;
    public static final ErrorCode SIXTH;
    public static final ErrorCode FOURTH;
    public static final ErrorCode SEVENTH;
    public static final ErrorCode FIFTH;

    static {
        SECOND = new ErrorCode(Suffixes.decode(""), Triple.decode(""));
        THIRD = new ErrorCode(Suffixes.decode(""), Triple.decode(""));
        FOURTH = new ErrorCode(Suffixes.decode(""), Triple.decode(""));
        FIFTH = new ErrorCode(Suffixes.decode(""), Triple.decode(""));
        SIXTH = new ErrorCode(Suffixes.decode(""), Triple.decode(""));
        SEVENTH = new ErrorCode(Suffixes.decode(""), Triple.decode(""));
        EIGHTH = new ErrorCode(Suffixes.decode(""), Triple.decode(""));
    }

    private ErrorCode(String name, String description) {
        super(name, description);
    }

    /**
     * The first check that matches wins, so if a name could match more than one check, the earlier
     * constant is returned.
     */
    public static ErrorCode fromName(String name) {
        if (EnumBase.matchesName(name, Triple.decode(""))) {
            return FIRST;
        } else if (EnumBase.matchesName(name, Suffixes.decode(""))) {
            return SECOND;
        } else if (EnumBase.matchesName(name, Triple.decode(""))) {
            return THIRD;
        } else if (EnumBase.matchesName(name, Suffixes.decode(""))) {
            return FOURTH;
        } else if (EnumBase.matchesName(name, Triple.decode(""))) {
            return FIFTH;
        } else if (EnumBase.matchesName(name, Suffixes.decode(""))) {
            return SIXTH;
        } else if (EnumBase.matchesName(name, Triple.decode(""))) {
            return ErrorCode.SEVENTH;
        } else {
            // The fallback builds a new instance on every call, so two lookups of the same unknown
            // name return distinct objects.
            return EnumBase.matchesName(name, Suffixes.decode("")) ? EIGHTH : new ErrorCode(name, Triple.decode(""));
        }
    }

    /**
     * Passes an array of names straight through to EnumBase.
     */
    private ErrorCode(String[] names, String description) {
        super(names, description);
    }
}
