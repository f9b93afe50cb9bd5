package unnamed;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.annotation.Nonnull;

/**
 * A step that crops the image by its margins and brings what is left to the
 * size the image should have. Subclasses tell the margins and the size, mostly
 * from the metadata; the rotation helpers turn sensor figures into those of
 * the image as shown.
 */
public abstract class ImageMetricsBase extends Filter2 {

    protected ImageMetricsBase() {
        // This step works only on the processed image.
        super(ImageKind.DEFAULT);
    }

    /** The margins to cut off; none by default. */
    @Nonnull
    public Insets getMargins(@Nonnull final EvalInput input) {
        return new Insets(0, 0, 0, 0);
    }

    /** The size the image should have once cropped; by default what the crop leaves. */
    @Nonnull
    public Dimension getPreferredSize(@Nonnull final EvalInput input) {
        // With the default size equal to what the crop leaves, processImage crops but never
        // scales.
        final Insets margins = getMargins(input);
        final BufferedImage image = input.getImage();
        return new Dimension(image.getWidth() - margins.left - margins.right,
                image.getHeight() - margins.top - margins.bottom);
    }

    @Override
    public void processImage(@Nonnull final EvalInput input) throws Exception {
        BufferedImage image = input.getImage();
        final Insets margins = getMargins(input);
        final int width = image.getWidth() - margins.left - margins.right;
        final int height = image.getHeight() - margins.top - margins.bottom;
        if (width != image.getWidth() || height != image.getHeight()) {
            // A subimage shares its data with the uncropped image; no pixels are copied.
            image = image.getSubimage(margins.left, margins.top, width, height);
        }
        // The input still holds the uncropped image here, since setImage comes only at the end.
        final Dimension size = getPreferredSize(input);
        // A preferred width or height of 0 or less keeps the cropped size.
        if (size.width > 0 && size.height > 0 && (size.width != width || size.height != height)) {
            // The scaled image keeps the colour model and raster layout of the source.
            final BufferedImage scaled = new BufferedImage(image.getColorModel(),
                    image.getRaster().createCompatibleWritableRaster(size.width, size.height),
                    image.isAlphaPremultiplied(), null);
            final Graphics2D g = scaled.createGraphics();
            try {
                g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                g.drawImage(image, 0, 0, size.width, size.height, null);
            } finally {
                g.dispose();
            }
            image = scaled;
        }
        input.setImage(image);
    }

    /** The rotation in degrees, brought into 0..359. */
    public static int getRotation(final int degrees) {
        // Java's % keeps the sign: -90 % 360 is -90, and adding 360 brings it to 270.
        return ((degrees % 360) + 360) % 360;
    }

    /** The size after turning by the degrees (a multiple of 90). */
    @Nonnull
    public static Dimension rotate(@Nonnull final Dimension size, final int degrees) {
        final int r = getRotation(degrees);
        // Only 90 and 270 swap the sides; any other value leaves the size as it is.
        return (r == 90 || r == 270) ? new Dimension(size.height, size.width) : new Dimension(size);
    }

    /** The margins after turning clockwise by the degrees (a multiple of 90). */
    @Nonnull
    public static Insets rotate(@Nonnull final Insets insets, final int degrees) {
        switch (getRotation(degrees)) {
            case 90:
                // Turning clockwise by 90, the left margin becomes the top and the bottom becomes
                // the left.
                return new Insets(insets.left, insets.bottom, insets.right, insets.top);
            case 180:
                return new Insets(insets.bottom, insets.right, insets.top, insets.left);
            case 270:
                return new Insets(insets.right, insets.top, insets.left, insets.bottom);
            default:
                return (Insets) insets.clone();
        }
    }

    /** A region of an area of the given size, after turning the area clockwise by the degrees. */
    @Nonnull
    public static Rectangle rotate(@Nonnull final Rectangle r, @Nonnull final Dimension size, final int degrees) {
        switch (getRotation(degrees)) {
            case 90:
                // In a 100 by 50 area, (10, 5, 20, 10) turned by 90 becomes (50 - 5 - 10, 10, 10,
                // 20) = (35, 10, 10, 20).
                return new Rectangle(size.height - r.y - r.height, r.x, r.height, r.width);
            case 180:
                return new Rectangle(size.width - r.x - r.width, size.height - r.y - r.height, r.width, r.height);
            case 270:
                return new Rectangle(r.y, size.width - r.x - r.width, r.height, r.width);
            default:
                return new Rectangle(r);
        }
    }
}
