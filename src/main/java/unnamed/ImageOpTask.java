/*
 * Lets a filtering job run on an executor: call hands the image, context and operation chain to
 * ImageFilterRunner.apply, and any exception reaches the Future.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

public final class ImageOpTask implements Callable<BufferedImage> {
	public final FilterContext context;
	public final BufferedImage image;
	public final BufferedImageOp[] ops;

	@Override
	public BufferedImage call() throws Exception {
		return ImageFilterRunner.apply(image, context, ops);
	}

	/**
	 * Stores the ops array as given, so changes the caller makes before call runs are used.
	 */
	public ImageOpTask(BufferedImage image, FilterContext dest, BufferedImageOp[] ops) {
		this.image = image;
		this.context = dest;
		this.ops = ops;
	}
}
