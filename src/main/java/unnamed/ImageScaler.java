package unnamed;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;

// Scales an image to a given size under one rendering hint, then runs the given ops over it.
public class ImageScaler {

    // a light blur that smooths the edges left by scaling
    public static final BufferedImageOp defaultOp = new ConvolveOp(new Kernel(3, 3, new float[] {
            0.0F, 0.08F, 0.0F,
            0.08F, 0.68F, 0.08F,
            0.0F, 0.08F, 0.0F }), ConvolveOp.EDGE_NO_OP, null);

    public static BufferedImage scale(BufferedImage src, RenderingHints.Key key, Object value, int width, int height, BufferedImageOp[] ops) {
        // Opaque sources get RGB; any other transparency gets ARGB.
        int type = src.getTransparency() == BufferedImage.OPAQUE ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB;
        // A width or height below 1 becomes 1, since a BufferedImage can't have a zero size.
        BufferedImage result = new BufferedImage(Math.max(1, width), Math.max(1, height), type);
        Graphics2D g = result.createGraphics();
        g.setRenderingHint(key, value);
        g.drawImage(src, 0, 0, result.getWidth(), result.getHeight(), null);
        g.dispose();
        if (ops != null) {
            for (BufferedImageOp op : ops) {
                // Null entries are skipped.
                if (op == null) {
                    continue;
                }
                // Each op writes into a new image that matches the current result, so its input is
                // not overwritten.
                BufferedImage dest = op.createCompatibleDestImage(result, result.getColorModel());
                result = op.filter(result, dest);
            }
        }
        return result;
    }
}
