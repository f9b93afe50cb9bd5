package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;

import javax.annotation.Nonnull;

/**
 * A step that enhances the edges of the processed image: each sample is
 * pushed away from the mean of its four neighbours (the kernel 0 -1 0,
 * -1 5 -1, 0 -1 0), clamped to the range of the band. The samples on the
 * border keep their values.
 */
public class EdgeFilter extends Filter2 {

    public EdgeFilter() {
        super(ImageKind.DEFAULT);
    }

    @Override
    public void processImage(@Nonnull final EvalInput input) throws Exception {
        final BufferedImage image = input.getImage();
        final WritableRaster raster = image.getRaster();
        // Only the colour bands are processed, so an alpha band keeps its values.
        final int bands = image.getColorModel().getNumColorComponents();
        final int width = raster.getWidth();
        final int height = raster.getHeight();
        // With no inner samples there is nothing to change.
        if (width < 3 || height < 3) {
            return;
        }
        for (int b = 0; b < bands; b++) {
            // The largest sample of the band: 8 bits give 255.
            final int top = (1 << raster.getSampleModel().getSampleSize(b)) - 1;
            // the source rows above, at and below the row written
            int[] above = raster.getSamples(0, 0, width, 1, b, (int[]) null);
            // The rows are read before the row is written back, so every sum uses original
            // samples, never results.
            int[] row = raster.getSamples(0, 1, width, 1, b, (int[]) null);
            final int[] out = new int[width];
            for (int y = 1; y < height - 1; y++) {
                final int[] below = raster.getSamples(0, y + 1, width, 1, b, (int[]) null);
                // The first and last columns keep their values.
                out[0] = row[0];
                out[width - 1] = row[width - 1];
                for (int x = 1; x < width - 1; x++) {
                    // The weights sum to 1, so a flat area stays the same: centre 100 with
                    // neighbours 100 gives 100. With neighbours 90 it gives 140.
                    final int v = 5 * row[x] - row[x - 1] - row[x + 1] - above[x] - below[x];
                    // Clamped to the band: -20 becomes 0 and 300 becomes 255 at 8 bits.
                    out[x] = Math.max(0, Math.min(top, v));
                }
                raster.setSamples(0, y, width, 1, b, out);
                // The next row's above is this row's original samples, not the written ones.
                above = row;
                row = below;
            }
        }
    }
}
