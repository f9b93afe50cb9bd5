/*
 * Wraps one call to ImageProcessor.process as a Callable so it can run on another thread. The
 * source image, color space, target size and filter chain are fixed at construction and passed
 * straight through when call runs, and any exception from processing propagates out of call.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

public final class ImageFilterTask implements Callable<BufferedImage> {
    public final BufferedImage source;
    public final ImageColorSpace colorSpace;
    public final int width;
    public final int height;
    public final BufferedImageOp[] filterOps;
    
    @Override
    public BufferedImage call() throws Exception {
        return ImageProcessor.process(source, colorSpace, width, height, filterOps );
    }

    public ImageFilterTask( final BufferedImage source, final ImageColorSpace colorSpace, final int width, final int height, final BufferedImageOp[] filterOps) {
        this.source = source;
        this.colorSpace = colorSpace;
        this.width = width;
        this.height = height;
        // The filter array is stored by reference, so changes made to it before call runs are seen
        // by the task.
        this.filterOps = filterOps;
    }
}
