package unnamed;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Applies chains of image filters to whole images, to parts of them, and tile by tile on several threads.
 */
public final class ImageOps {
    private ImageOps() {
    }

    /** Applies the filters one after the other */
    public static BufferedImage apply(BufferedImage image, BufferedImageOp[] ops) {
        BufferedImage result = image;
        for (BufferedImageOp op : ops) {
            // The null destination lets each op create the image it writes.
            result = op.filter(result, null);
        }
        return result;
    }

    /** Applies the filters to the given part of the image */
    public static BufferedImage applyOperations(BufferedImage image, int x, int y, int width, int height, BufferedImageOp[] ops) {
        // The subimage shares data with the image, and the region must lie inside it.
        return apply(image.getSubimage(x, y, width, height), ops);
    }

    /** Applies the filters to one tile of the image */
    public static BufferedImage apply(BufferedImage image, ImageTarget target, int tileIndex, BufferedImageOp[] ops) {
        Rectangle r = target.tile(image.getWidth(), image.getHeight(), tileIndex);
        return applyOperations(image, r.x, r.y, r.width, r.height, ops);
    }

    /** Scales the image to the given size, then filters it tile by tile */
    public static BufferedImage apply(BufferedImage image, ImageTarget target, int width, int height, BufferedImageOp[] ops) {
        // The scaled copy is ARGB whatever the type of the source.
        BufferedImage scaled = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = scaled.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(image, 0, 0, width, height, null);
        g.dispose();
        BufferedImage result = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        g = result.createGraphics();
        for (int i = 0; i < target.tileCount(width, height); i++) {
            Rectangle r = target.tile(width, height, i);
            // The tile is computed from the scaled size, so it matches r.
            g.drawImage(apply(scaled, target, i, ops), r.x, r.y, null);
        }
        g.dispose();
        return result;
    }

    /** Filters the tiles of the image on the given number of threads into the context's destination */
    public static BufferedImage filter(BufferedImage image, ImageTarget target, FilterContext context, int threads,
            BufferedImageOp[] ops) throws Exception {
        // Zero or negative thread counts still get one thread.
        ExecutorService pool = Executors.newFixedThreadPool(Math.max(1, threads));
        try {
            List<Future<BufferedImage>> tiles = new ArrayList<>();
            int count = target.tileCount(image.getWidth(), image.getHeight());
            for (int i = 0; i < count; i++) {
                // All tiles are submitted before any is drawn, so they run at the same time; they
                // are drawn in index order.
                tiles.add(pool.submit(new ImageFilterTask2(image, target, i, ops)));
            }
            Graphics2D g = context.destination.createGraphics();
            for (int i = 0; i < count; i++) {
                Rectangle r = target.tile(image.getWidth(), image.getHeight(), i);
                // get waits for the tile; a failed tile ends the whole call with its exception.
                g.drawImage(tiles.get(i).get(), r.x, r.y, null);
            }
            g.dispose();
            return context.destination;
        } finally {
            // shutdown neither waits for nor cancels tiles still running.
            pool.shutdown();
        }
    }
}
