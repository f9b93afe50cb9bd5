/*
 * Wraps one ImageOps.filter call so it can be submitted to an executor and its image collected
 * from the resulting Future. The constructor stores the image, settings, context, thread count and
 * operations array as given, without copying, and call passes them through unchanged.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

/**
 * <p>Class to filter an image.</p>
 */
public final class FilterTask implements Callable<BufferedImage> {
    
    public final BufferedImage image;
    
    public final ImageTarget settings;
    
    public final int threads;
    
    public final FilterContext context;
    
    public final BufferedImageOp[] operations;
    
    @Override
    public BufferedImage call() throws Exception {
        return ImageOps.filter(image, settings, context, threads, operations);
    }
    
    public FilterTask(BufferedImage image, ImageTarget settings, FilterContext context, int threads, BufferedImageOp[] operations) {
        this.image = image;
        this.settings = settings;
        this.context = context;
        this.threads = threads;
        this.operations = operations;
    }
}
