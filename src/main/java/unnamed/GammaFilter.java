package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;

import javax.annotation.Nonnull;

/**
 * A step that brings the linear samples of the processed image to the gamma
 * of a display: a sample v of a band whose top value is t becomes
 * t * (v / t)^(1 / gamma). The gamma is the one the steps before set on the
 * input, else that of a common display; it stays on the input for the steps
 * after.
 */
public class GammaFilter extends Filter2 {

    /** The display gamma where no step set one. */
    private static final double DISPLAY_GAMMA = 2.2;

    public GammaFilter() {
        super(ImageKind.DEFAULT);
    }

    @Override
    public void processImage(@Nonnull final EvalInput input) throws Exception {
        if (input.getGamma() <= 0) {
            input.setGamma(DISPLAY_GAMMA);
        }
        final double exponent = 1.0 / input.getGamma();
        final BufferedImage image = input.getImage();
        final WritableRaster raster = image.getRaster();
        final int bands = image.getColorModel().getNumColorComponents();
        final int width = raster.getWidth();
        final int[] row = new int[width];
        for (int b = 0; b < bands; b++) {
            final int top = (1 << raster.getSampleModel().getSampleSize(b)) - 1;
            // one table a band: every sample value to its corrected value
            final int[] table = new int[top + 1];
            for (int v = 0; v <= top; v++) {
                table[v] = (int) Math.round(top * Math.pow((double) v / top, exponent));
            }
            for (int y = 0; y < raster.getHeight(); y++) {
                raster.getSamples(0, y, width, 1, b, row);
                for (int x = 0; x < width; x++) {
                    row[x] = table[row[x]];
                }
                raster.setSamples(0, y, width, 1, b, row);
            }
        }
    }
}
