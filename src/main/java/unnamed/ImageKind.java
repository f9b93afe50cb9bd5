package unnamed;

/**
 * What kind of image a reader gives: the raw data as the sensor gave them,
 * or the image after the processing steps. A processing step names the kinds
 * it works on.
 */
public enum ImageKind {
    /** The raw image. */
    STANDARD,
    /** The processed image. */
    DEFAULT;

    /** The raw image, as the steps that work on both kinds name it. */
    public static final ImageKind SOURCE = STANDARD;

    /** The processed image, as the steps that work on both kinds name it. */
    public static final ImageKind TARGET = DEFAULT;
}
