package unnamed;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ColorConvertOp;

/**
 * Works on images.
 */
public interface ImageProcessor {

    /**
     * Scales the image to width x height, takes it into the colour space (when
     * one is given) and runs the filters over it, one after the other.
     */
    static BufferedImage process(final BufferedImage source, final ImageColorSpace colorSpace,
            final int width, final int height, final BufferedImageOp[] filterOps) {
        BufferedImage image = source;
        // With the size matching, no colour space and no ops, the source itself is returned.
        if (image.getWidth() != width || image.getHeight() != height) {
            // The scaled image is INT_ARGB or INT_RGB by alpha, so the source's own type is not
            // kept.
            final BufferedImage scaled = new BufferedImage(width, height,
                    image.getColorModel().hasAlpha() ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
            final Graphics2D g = scaled.createGraphics();
            try {
                g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                g.drawImage(image, 0, 0, width, height, null);
            } finally {
                g.dispose();
            }
            image = scaled;
        }
        if (colorSpace != null) {
            // The colour model of the destination comes from the op, since none is passed.
            image = new ColorConvertOp(colorSpace.getColorSpace(), null).filter(image, null);
        }
        // Null ops mean no filtering.
        if (filterOps != null) {
            for (final BufferedImageOp op : filterOps) {
                image = op.filter(image, null);
            }
        }
        return image;
    }
}
