package unnamed;

/**
 * The colour types of the rasters read here: grey levels, and black and white.
 */
public final class ColorType extends ColorSpaceInfo {

    /** One grey level a sample. */
    public static final ColorType GRAYSCALE = new ColorType(1, 8);

    /** One bit a sample: black or white. */
    public static final ColorType BILEVEL = new ColorType(1, 1);

    /** The bits of each component. */
    public final int bitsPerComponent;

    /**
     * Private, so GRAYSCALE and BILEVEL are the only instances and == compares them.
     */
    private ColorType(int components, int bitsPerComponent) {
        super(components);
        this.bitsPerComponent = bitsPerComponent;
    }
}
