/*
 * Wraps an integer mode in an EnumBase value, with shared instances for the two common modes.
 */
package unnamed;

public class CharRange extends EnumBase {
    public static final CharRange SINGLE  = new CharRange(1,  NameStrings.decode(""));
    public static final CharRange MAX_BMP = new CharRange(65535, LabelStrings.decode(""));

    public static CharRange of(int mode) {
        if (mode == 1) {
            return SINGLE;
        }
        if (mode == -1) {
            return MAX_BMP;
        }
        // Modes other than 1 and -1 get a new instance on each call, so only SINGLE and MAX_BMP
        // can be compared by reference.
        return new CharRange(mode, LabelStrings.decode(""));
    }

    private CharRange(int value, String defaultName) {
        super(value, defaultName);
    }
}
