package unnamed;

/**
 * The colour space that the samples of a raster are in.
 */
public abstract class ColorSpaceInfo {

    /** The number of colour components of a sample. */
    public final int components;

    /**
     * Protected, so only subclasses fix the component count.
     */
    protected ColorSpaceInfo(int components) {
        this.components = components;
    }
}
