package unnamed;

import java.awt.image.WritableRaster;
import java.util.Arrays;

import javax.annotation.Nonnull;

/**
 * A 3x3 matrix that turns the red, green and blue samples of a pixel into
 * those of another colour space; its nine coefficients stand row by row.
 */
public class ColorMatrix
{
    @Nonnull
    private final double[] coefficients;

    public ColorMatrix(@Nonnull final double[] coefficients)
    {
        // Copied, so later changes to the caller's array don't alter the matrix.
        this.coefficients = coefficients.clone();
    }

    /**
     * Applies the matrix to every pixel of the raster's first three bands; the
     * results are rounded and clamped to the range of each band.
     */
    public void process(@Nonnull final WritableRaster raster)
    {
        final int width = raster.getWidth();
        final int height = raster.getHeight();
        final int[] max = new int[3];

        for (int b = 0; b < 3; b++)
        {
            // The largest sample of each band, taken per band since sizes can differ. For example,
            // 8 bits give 255.
            max[b] = (1 << raster.getSampleModel().getSampleSize(b)) - 1;
        }

        // Sized to all bands, so extra bands such as alpha are read and written back unchanged.
        final int[] pixel = new int[raster.getNumBands()];

        for (int y = 0; y < height; y++)
        {
            for (int x = 0; x < width; x++)
            {
                raster.getPixel(x, y, pixel);
                // Inputs are taken before the loop overwrites pixel[0..2], so every row of the
                // matrix uses the original samples.
                final double r = pixel[0];
                final double g = pixel[1];
                final double bl = pixel[2];

                for (int b = 0; b < 3; b++)
                {
                    final double v = coefficients[3 * b] * r + coefficients[3 * b + 1] * g + coefficients[3 * b + 2] * bl;
                    // Rounded, then clamped. In an 8-bit band, 260.4 becomes 255 and −3 becomes 0.
                    pixel[b] = (int) Math.max(0, Math.min(max[b], Math.round(v)));
                }

                raster.setPixel(x, y, pixel);
            }
        }
    }

    @Override
    @Nonnull
    public String toString()
    {
        return Arrays.toString(coefficients);
    }
}
