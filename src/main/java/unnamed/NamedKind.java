/*
 * Defines eight named constants, each built from two decoded strings, and maps a name string back
 * to one of them.
 */
package unnamed;

public class NamedKind extends EnumBase
{
    public static final NamedKind eighth;
    /**
     * Static initialisers run in source order, so first, which is set in its declaration, exists
     * before the block below builds second to eighth.
     */
    public static final NamedKind first = new NamedKind(BrightnessValue.xorDecode(""), DescriptionStrings.decode(""));
    public static final NamedKind second;
    public static final NamedKind third;
    public static final NamedKind fourth;
    public static final NamedKind fifth;
    public static final NamedKind sixth;
    public static final NamedKind seventh;
    
    static {
        second = new NamedKind(BrightnessValue.xorDecode(""), DescriptionStrings.decode(""));
        third = new NamedKind(BrightnessValue.xorDecode(""), DescriptionStrings.decode(""));
        fourth = new NamedKind(BrightnessValue.xorDecode(""), DescriptionStrings.decode(""));
        fifth = new NamedKind(BrightnessValue.xorDecode(""), DescriptionStrings.decode(""));
        sixth = new NamedKind(BrightnessValue.xorDecode(""), DescriptionStrings.decode(""));
        seventh = new NamedKind(BrightnessValue.xorDecode(""), DescriptionStrings.decode(""));
        eighth = new NamedKind(BrightnessValue.xorDecode(""), DescriptionStrings.decode(""));
    }
    
    /**
     * One private constructor takes a String array as its first argument and the other a String.
     * Which one a constant uses depends on the return type of BrightnessValue.xorDecode.
     */
    private NamedKind(final String[] varName, final String source) {
        super(varName, source);
    }
    
    private NamedKind(final String name, final String classifier) {
        super(name, classifier);
    }
    
    /**
     * The tests run in a fixed order and the first match wins. Each test compares against a
     * freshly decoded string, alternating between the two decoders.
     */
    public static NamedKind fromName(final String source) {
        if (EnumBase.matches(source, DescriptionStrings.decode(""))) {
            return NamedKind.first;
        }
        if (EnumBase.matches(source, BrightnessValue.xorDecode(""))) {
            return NamedKind.second;
        }
        if (EnumBase.matches(source, DescriptionStrings.decode(""))) {
            return NamedKind.third;
        }
        if (EnumBase.matches(source, BrightnessValue.xorDecode(""))) {
            return NamedKind.fourth;
        }
        if (EnumBase.matches(source, DescriptionStrings.decode(""))) {
            return NamedKind.fifth;
        }
        if (EnumBase.matches(source, BrightnessValue.xorDecode(""))) {
            return NamedKind.sixth;
        }
        if (EnumBase.matches(source, DescriptionStrings.decode(""))) {
            return NamedKind.seventh;
        }
        if (EnumBase.matches(source, BrightnessValue.xorDecode(""))) {
            return NamedKind.eighth;
        }
        // A name that matches none of the tests gets a new instance on every call. Two lookups of
        // the same unknown name therefore return distinct objects, neither of which is a shared
        // constant.
        return new NamedKind(source, DescriptionStrings.decode(""));
    }
}
