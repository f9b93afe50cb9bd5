package unnamed;

/**
 * Directory whose static descriptor registers six tags, at numeric ids 0, 1, 4, 5, 45099 and
 * 45100, each named by decoded text. Values are stored in DirectoryBase against the keys that
 * addTag returns. Each tag has a containsTag check paired with a getInt or getIntArray read, so
 * callers can test for a tag before reading it.
 */
public class TagDirectory extends DirectoryBase {

    private static final long serialVersionUID = 3029403930493230394L;


    /**
     * Static initializers run in order, so DESCRIPTOR must stay above the addTag calls that use
     * it.
     */
    public static final TagDescriptor DESCRIPTOR = TagDescriptor.create(com.drew.lang.cOn.K(""));

    public static final Object TAG_VERSION = DESCRIPTOR.addTag(0, TagTexts.decode(""));

    public static final Object TAG_LATITUDE_REF = DESCRIPTOR.addTag(1, com.drew.lang.cOn.K(""));

    public static final Object TAG_LONGITUDE_REF = DESCRIPTOR.addTag(4, TagTexts.decode(""));

    public static final Object TAG_ALTITUDE_REF = DESCRIPTOR.addTag(5, com.drew.lang.cOn.K(""));

    public static final Object TAG_EXTRA_A = DESCRIPTOR.addTag(45099, TagTexts.decode(""));

    public static final Object TAG_EXTRA_B = DESCRIPTOR.addTag(45100, com.drew.lang.cOn.K(""));

    public TagDirectory() {
        super(DESCRIPTOR);
    }

    /**
     * Lets a subclass supply its own descriptor; the static tag keys are still the ones registered
     * on DESCRIPTOR.
     */
    protected TagDirectory(TagDescriptor descriptor) {
        super(descriptor);
    }


    public int getVersionTag() {
        return getInt(TAG_VERSION);
    }

    public boolean hasLatitudeRef() {
        return containsTag(TAG_LATITUDE_REF);
    }

    public boolean hasLongitudeRef() {
        return containsTag(TAG_LONGITUDE_REF);
    }

    public int getLatitudeRef() {
        return getInt(TAG_LATITUDE_REF);
    }

    public boolean hasVersionTag() {
        return containsTag(TAG_VERSION);
    }

    public int getLongitudeRef() {
        return getInt(TAG_LONGITUDE_REF);
    }

    public boolean hasAltitudeRef() {
        return containsTag(TAG_ALTITUDE_REF);
    }

    public int getAltitudeRef() {
        return getInt(TAG_ALTITUDE_REF);
    }

    /**
     * Reads the array stored under tag 45099 through getIntArray.
     */
    public int[] getExtraArrayA() {
        return getIntArray(TAG_EXTRA_A);
    }

    public int[] getExtraArrayB() {
        return getIntArray(TAG_EXTRA_B);
    }

    public boolean hasExtraA() {
        return containsTag(TAG_EXTRA_A);
    }

    public boolean hasExtraB() {
        return containsTag(TAG_EXTRA_B);
    }
}
