package unnamed;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * The first directory of a raw file (the Panasonic raw layout) or of an
 * embedded preview: the sensor borders, the black and white balance levels of
 * the colour channels, and where the JPEG preview lies. Its values are worked
 * out from the fields only when they are asked for.
 */
public class LazyMetadataSegment extends AbstractAdapter {

    private static final long serialVersionUID = 1L;

    // TIFF baseline tags
    public static final int IMAGE_WIDTH = 0x0100;
    public static final int IMAGE_LENGTH = 0x0101;
    public static final int JPEG_INTERCHANGE_FORMAT = 0x0201;
    public static final int JPEG_INTERCHANGE_FORMAT_LENGTH = 0x0202;

    // Panasonic raw tags
    public static final int SENSOR_TOP_BORDER = 0x0004;
    public static final int SENSOR_LEFT_BORDER = 0x0005;
    public static final int SENSOR_BOTTOM_BORDER = 0x0006;
    public static final int SENSOR_RIGHT_BORDER = 0x0007;
    public static final int BLACK_LEVEL_RED = 0x001c;
    public static final int BLACK_LEVEL_GREEN = 0x001d;
    public static final int BLACK_LEVEL_BLUE = 0x001e;
    public static final int WB_RED_LEVEL = 0x0024;
    public static final int WB_GREEN_LEVEL = 0x0025;
    public static final int WB_BLUE_LEVEL = 0x0026;

    @CheckForNull
    private transient int[] samples;
    @CheckForNull
    private transient int[] values;

    /** Whether the directory holds a JPEG preview that can be read. */
    public boolean isReadable() {
        // Both JPEG tags must be present and the length positive, so a zero length counts as no
        // preview.
        return has(JPEG_INTERCHANGE_FORMAT) && has(JPEG_INTERCHANGE_FORMAT_LENGTH)
                && getLength() > 0;
    }

    /** Where the JPEG preview starts in the stream. */
    public int getDataOffset() {
        return getInt(JPEG_INTERCHANGE_FORMAT);
    }

    /** The length in bytes of the JPEG preview. */
    public int getLength() {
        return getInt(JPEG_INTERCHANGE_FORMAT_LENGTH);
    }

    /** The left and top edge of the active sensor area; 0, 0 without the borders. */
    @Nonnull
    public int[] getOrigin() {
        // All four borders are needed. With any one missing, the origin is 0, 0 and the size is
        // the image's.
        if (hasBorders()) {
            return new int[] { getInt(SENSOR_LEFT_BORDER), getInt(SENSOR_TOP_BORDER) };
        }
        return new int[] { 0, 0 };
    }

    /** The width and height of the active sensor area, else those of the image. */
    @Nonnull
    public int[] getDimensions() {
        if (hasBorders()) {
            // Width is right minus left: left 12 and right 4012 give 4000.
            return new int[] {
                    getInt(SENSOR_RIGHT_BORDER) - getInt(SENSOR_LEFT_BORDER),
                    getInt(SENSOR_BOTTOM_BORDER) - getInt(SENSOR_TOP_BORDER) };
        }
        return new int[] { getInt(IMAGE_WIDTH), getInt(IMAGE_LENGTH) };
    }

    /** The black levels in the order of the colour filter: red, green, green, blue. */
    @Nonnull
    public int[] getSamples() {
        // Computed once from the fields, so later changes to the fields do not show. Every caller
        // gets the same array.
        if (samples == null) {
            samples = rggb(BLACK_LEVEL_RED, BLACK_LEVEL_GREEN, BLACK_LEVEL_BLUE);
        }
        return samples;
    }

    /** The white balance levels in the order of the colour filter: red, green, green, blue. */
    @Nonnull
    public int[] getValues() {
        if (values == null) {
            values = rggb(WB_RED_LEVEL, WB_GREEN_LEVEL, WB_BLUE_LEVEL);
        }
        return values;
    }

    private boolean hasBorders() {
        return has(SENSOR_TOP_BORDER) && has(SENSOR_LEFT_BORDER)
                && has(SENSOR_BOTTOM_BORDER) && has(SENSOR_RIGHT_BORDER);
    }

    @Nonnull
    private int[] rggb(final int red, final int green, final int blue) {
        final int g = getInt(green);
        // The single green level fills both green sites of the colour filter.
        return new int[] { getInt(red), g, g, getInt(blue) };
    }
}
