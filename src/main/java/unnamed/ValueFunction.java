package unnamed;

import java.awt.image.WritableRaster;

import javax.annotation.Nonnull;

/**
 * A step that stretches the samples of the image from the range the sensor
 * gives (from a black level a channel to a white level) to the whole range of
 * the raster's samples. Subclasses tell the white level and, where the
 * camera has them, the black levels.
 */
public abstract class ValueFunction extends Filter2 {

    protected ValueFunction() {
        super(ImageKind.DEFAULT);
    }

    /** The sample value that stands for white. */
    public abstract double getMaxValue(@Nonnull EvalInput input);

    /** The black level of each of the three channels; 0 by default. */
    @Nonnull
    public int[] getChannelValues(@Nonnull final EvalInput input) {
        // A new array on every call, so a caller may change it.
        return new int[] { 0, 0, 0 };
    }

    /** The mean of the values, 0 where there are none. */
    protected double scale(@Nonnull final Rational2[] values) {
        double sum = 0;
        for (final Rational2 value : values) {
            sum += value.doubleValue();
        }
        // An empty array gives 0, not the NaN that 0/0 would give.
        return values.length == 0 ? 0 : sum / values.length;
    }

    @Override
    public void processImage(@Nonnull final EvalInput input) throws Exception {
        final WritableRaster raster = input.getImage().getRaster();
        final double white = getMaxValue(input);
        final int[] black = getChannelValues(input);
        // Only bands that have a black level are stretched; any further bands keep their samples.
        final int bands = Math.min(raster.getNumBands(), black.length);
        // The largest sample is taken from band 0's bit size: 8 bits gives 255, 16 bits gives
        // 65535.
        final int top = (1 << raster.getSampleModel().getSampleSize(0)) - 1;
        final int width = raster.getWidth();
        final int[] row = new int[width];
        for (int b = 0; b < bands; b++) {
            final double range = white - black[b];
            // A white level at or below the black level leaves no range to stretch, so that band
            // is left as it is.
            if (range <= 0) {
                continue;
            }
            final double scale = top / range;
            for (int y = 0; y < raster.getHeight(); y++) {
                raster.getSamples(0, y, width, 1, b, row);
                for (int x = 0; x < width; x++) {
                    // Example: with black 100, white 1100 and top 255, the scale is 0.255, and
                    // sample 600 gives 500 * 0.255 = 127.5, rounded to 128.
                    final long v = Math.round((row[x] - black[b]) * scale);
                    // Clamped, so samples below black become 0 and samples above white become top.
                    row[x] = (int) Math.max(0, Math.min(top, v));
                }
                raster.setSamples(0, y, width, 1, b, row);
            }
        }
    }
}
