package unnamed;

import javax.annotation.Nonnull;

/**
 * A directory that holds the white balance scale factors of the colour
 * channels in one field, in the order of the colour filter (red, green, green,
 * blue). The registry and the tag of that field are those of the camera
 * format that the directory is read for.
 */
public class ScaleMetadata extends IfdReader {

    private static final long serialVersionUID = 1L;

    /** The code of the field that holds the scale factors. */
    private final int scaleFactorsTag;

    public ScaleMetadata(@Nonnull final Codec codec, final int scaleFactorsTag) {
        super(codec);
        this.scaleFactorsTag = scaleFactorsTag;
    }

    /** The scale factors of the field as shorts, null where the directory lacks it. */
    public short[] getScaleFactors() {
        // The tag comes from the constructor, so one class serves the field of each camera format.
        final int[] values = getIntArray(scaleFactorsTag);
        if (values == null) {
            return null;
        }
        final short[] factors = new short[values.length];
        for (int i = 0; i < values.length; i++) {
            // The cast keeps the low 16 bits, so 65535 becomes -1 and 32768 becomes -32768.
            factors[i] = (short) values[i];
        }
        return factors;
    }
}
