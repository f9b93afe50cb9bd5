package unnamed;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ColorModel;

public abstract class ImageOpSupport implements BufferedImageOp {

    /**
     * Returns the bounds of the image, which is a {@code Rectangle} of the same
     * size
     * as {@code image}.
     *
     * @param image the image to get the bounds of
     * @return the bounds of the image
     * @see #getPoint2D(Point2D, Point2D)
     */
    public Rectangle2D getBounds2D(final BufferedImage image) {
        return new Rectangle(0, 0, image.getWidth(), image.getHeight());
    }

    /**
     * Returns pixel data for the given rectangle of the image. The pixels are
     * returned
     * as auto-alpha RGB ints, meaning the first 8 bits of the int is assumed to
     * be
     * alpha. (Use something like ColorModel.getRGBdefault() for getting a color
     * model that can be used together with the returned pixel values).
     * <p/>
     * The optional {@code pixels} array can be used to avoid
     * reallocation of a pixel array each time this method is called.
     *
     * @param image  the image to get pixel data from
     * @param x      the x location of the rectangle
     * @param y      the y location of the rectangle
     * @param width  the width of the rectangle
     * @param height the height of the rectangle
     * @param pixels an optional int array, to avoid reallocation of the array each
     *               time, which may obviously be quite costly for small rectangles. If the
     *               array is {@code null} or too small, a new array will be
     *               allocated.
     * @return the {@code pixels} array or a new array (if {@code pixels ==
     * null} or too small)
     * @see BufferedImage#getRGB(int, int, int, int, int[], int, int)
     * @see #setPixels(java.awt.image.BufferedImage, int, int, int, int, int[])
     * @see java.awt.image.ColorModel#getRGBdefault()
     */
    public int[] getPixels(final BufferedImage image, final int x, final int y, final int width, final int height, final int[] pixels) {
        {
            int imageType = image.getType();
            if (imageType != BufferedImage.TYPE_INT_RGB && imageType != BufferedImage.TYPE_INT_ARGB) {
                return image.getRGB(x, y, width, height, pixels, 0, width);
            } else return (int[]) image.getRaster().getDataElements(x, y, width, height, pixels);
        }
    }

    /**
     * Returns {@code null}.
     *
     * @return {@code null}
     */
    public RenderingHints getRenderingHints() {
        return null;
    }

    public BufferedImage createCompatibleDestImage(BufferedImage src, ColorModel colorModel) {
        if (colorModel == null) colorModel = src.getColorModel();
        return new BufferedImage(colorModel, colorModel.createCompatibleWritableRaster(
                src.getWidth(), src.getHeight()
        ), colorModel.isAlphaPremultiplied(), null);
    }

    /**
     * Sets pixel data for the given rectangle of the image. The pixels must be
     * provided as
     * auto-alpha RGB ints, meaning the first 8 bits of the int is assumed to be
     * alpha.
     * (Use something like ColorModel.getRGBdefault() to find out how the color
     * data is packed).
     *
     * @param image  the image to set pixel data for
     * @param x      the x location of the rectangle
     * @param y      the y location of the rectangle
     * @param width  the width of the rectangle
     * @param height the height of the rectangle
     * @param pixels an int array of the pixels to set
     * @see BufferedImage#setRGB(int, int, int, int, int[], int, int)
     * @see #getPixels(java.awt.image.BufferedImage, int, int, int, int, int[])
     * @see java.awt.image.ColorModel#getRGBdefault()
     */
    public void setPixels(final BufferedImage image, final int x, final int y, final int width, final int height, final int[] pixels) {
        {
            int imageType = image.getType();
            if (imageType != BufferedImage.TYPE_INT_RGB && imageType != BufferedImage.TYPE_INT_ARGB) {
                image.setRGB(x, y, width, height, pixels, 0, width);
            } else image.getRaster().setDataElements(x, y, width, height, pixels);
        }
    }

    /**
     * Returns a point in the destination image corresponding to {@code srcPt}.
     * This implementation copies the coordinates of {@code srcPt} into
     * {@code dstPt}, or into a new point if {@code dstPt} is {@code null}.
     *
     * @param srcPt a point in the source image (will not be modified)
     * @param dstPt a point in the destination image (may be {@code null})
     * @return {@code dstPt} if {@code dstPt} is not {@code null},
     * otherwise a new {@code Point2D} with the same coordinates as
     * {@code srcPt}
     */
    public Point2D getPoint2D(final Point2D srcPt, final Point2D dstPt) {
        Point2D dst = dstPt;
        if (dst == null) dst = new Point2D.Double();
        dst.setLocation(srcPt.getX(), srcPt.getY());
        return dst;
    }
}
