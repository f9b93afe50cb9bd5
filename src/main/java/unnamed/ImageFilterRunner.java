/*
 * Runs the filters over the whole image in order, then draws the result at the top-left corner of
 * the context's destination and returns that destination, not the filtered image.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

/**
 * Filters a whole image into the destination of a {@link FilterContext}.
 */
public final class ImageFilterRunner {
    private ImageFilterRunner() {
    }

    public static BufferedImage apply(BufferedImage image, FilterContext context, BufferedImageOp[] ops) {
        BufferedImage result = ImageOps.apply(image, ops);
        Graphics2D g = context.destination.createGraphics();
        g.drawImage(result, 0, 0, null);
        g.dispose();
        return context.destination;
    }
}
