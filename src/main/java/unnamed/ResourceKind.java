/*
 * Maps the integer codes in TypeCodes2 to shared ResourceKind constants, one per code from 1
 * through 8, each named from a decode call. The constructor is private, so fromCode is the only
 * way besides the constants to get an instance. Unknown codes are still accepted and produce fresh
 * instances.
 */
package unnamed;

public class ResourceKind extends EnumBase {

    public static final ResourceKind ONE = new ResourceKind(TypeCodes2.CODE_ONE, com.drew.imaging.psd.nUl.K(""));
    public static final ResourceKind TWO = new ResourceKind(TypeCodes2.CODE_TWO, com.drew.metadata.xmp.nUl.K(""));
    public static final ResourceKind THREE = new ResourceKind(TypeCodes2.CODE_THREE, com.drew.imaging.psd.nUl.K(""));
    public static final ResourceKind FOUR = new ResourceKind(TypeCodes2.CODE_FOUR, com.drew.metadata.xmp.nUl.K(""));
    public static final ResourceKind FIVE = new ResourceKind(TypeCodes2.CODE_FIVE, com.drew.imaging.psd.nUl.K(""));
    public static final ResourceKind SIX = new ResourceKind(TypeCodes2.CODE_SIX, com.drew.metadata.xmp.nUl.K(""));
    public static final ResourceKind SEVEN = new ResourceKind(TypeCodes2.CODE_SEVEN, com.drew.imaging.psd.nUl.K(""));
    public static final ResourceKind EIGHT = new ResourceKind(TypeCodes2.CODE_EIGHT, com.drew.metadata.xmp.nUl.K(""));

    /**
     * Private, so instances come only from the constants above or from fromCode.
     */
    private ResourceKind(int code, String name) {
        super(code, name);
    }

    /**
     * Known codes return the shared constant, so fromCode(3) == THREE; any other code, such as 9,
     * builds a new instance on each call, so two lookups of the same unknown code return different
     * objects.
     */
    public static ResourceKind fromCode(int code) {
        if (code == TypeCodes2.CODE_ONE) {
            return ONE;
        } else if (code == TypeCodes2.CODE_TWO) {
            return TWO;
        } else if (code == TypeCodes2.CODE_THREE) {
            return THREE;
        } else if (code == TypeCodes2.CODE_FOUR) {
            return FOUR;
        } else if (code == TypeCodes2.CODE_FIVE) {
            return FIVE;
        } else if (code == TypeCodes2.CODE_SIX) {
            return SIX;
        } else if (code == TypeCodes2.CODE_SEVEN) {
            return SEVEN;
        } else if (code == TypeCodes2.CODE_EIGHT) {
            return EIGHT;
        } else {
            return new ResourceKind(code, com.drew.metadata.xmp.nUl.K(""));
        }
    }
}
