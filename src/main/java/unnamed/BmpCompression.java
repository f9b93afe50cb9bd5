package unnamed;

/**
 * A fixed set of numbered values with descriptions.
 */
public class BmpCompression extends EnumBase
{
    // These static members contain instances of the kinds of type included in the enumeration.
    public static final BmpCompression ZERO = new BmpCompression(0, "");
    public static final BmpCompression ONE = new BmpCompression(1, DescriptionDecoder.decode(""));
    public static final BmpCompression TWO = new BmpCompression(2, com.drew.metadata.bmp.nUl.K(""));
    public static final BmpCompression THREE = new BmpCompression(3, DescriptionDecoder.decode(""));
    public static final BmpCompression THREE_D = new BmpCompression(4, com.drew.metadata.bmp.nUl.K(""));

    /**
     * Creates an instance of the enumeration class.
     *
     * @param value The value of the enumeration item
     * @param description The enumeration item title
     */
    private BmpCompression(int value, String description)
    {
        super(value, description);
    }

    /**
     * Gets an instance of the enumeration class from the given type value.
     *
     * @param type The value of the enum class to get
     *
     * @return An instance of the enumeration class
     */
    public static BmpCompression fromValue(int type)
    {
        if (type == 0)
            return ZERO;

        if (type == 1)
            return ONE;

        if (type == 2)
            return TWO;

        if (type == 3)
            return THREE;

        if (type == 4)
            return THREE_D;

        return new BmpCompression(type, com.drew.metadata.bmp.nUl.K(""));
    }
}
