/*
 * Reports a maximum sample value and three dimension values for an image from its metadata.
 * prepare must run first: it caches the first sub-directory as the reader and the primary
 * directory's model, upper-cased and trimmed. Until then the reader is null, so both other methods
 * throw NullPointerException.
 */
package unnamed;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * Derives the value range and dimensions of an image from its metadata.
 */
public class ImageFormatSpec extends ValueFunction {

    @CheckForNull
    private String type;
    @CheckForNull
    private ExifReader2 exifReader;

    public ImageFormatSpec() {}

    @Override
    public double getMaxValue(@Nonnull EvalInput evalInput) {
        // Twelve bits is used when the reader reports no bits-per-sample; otherwise the first
        // entry applies, and a model equal to either decoded string forces 16.
        int bits = 12;
        if (exifReader.hasBitsPerSample())
            bits = exifReader.getBitsPerSample()[0];

        if (FileUtils.decodeText("").equals(type)
                || Words.decode("").equals(type))
            bits = 16;

        // 12 bits gives 4095 and 16 bits gives 65535.
        return (1 << bits) - 1;
    }

    @Override @Nonnull
    public int[] getChannelValues(@Nonnull EvalInput evalInput) {
        int[] rtn = new int[] {0, 0, 0};
        // Without dimensions all three values stay 0; only the first three entries of the reader's
        // array are copied.
        if (exifReader.hasDimensions()) {
            int[] temp = exifReader.getDimensionArray();
            rtn[0] = temp[0];
            rtn[1] = temp[1];
            rtn[2] = temp[2];
        }
        return rtn;
    }

    @Override
    public void prepare(@Nonnull EvalInput evalInput) throws Exception {
        exifReader = (ExifReader2)evalInput.getMetadata().getFirstSubDirectory();
        type = (((ImageMetadataTree)evalInput.getMetadata())
                .getPrimaryDirectory().getModel()
                .toUpperCase().trim());
    }
}
