/*
 * Packages an image and a sequence of BufferedImageOps as a Callable, so ImageOps.apply runs on
 * them whenever call is invoked.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

public final class ImageFilterTask3 implements Callable<BufferedImage> {
	public final BufferedImage image;
	public final BufferedImageOp[] ops;

	@Override
	public BufferedImage call() throws Exception {
		return ImageOps.apply(image, ops);
	}

	public ImageFilterTask3(BufferedImage image, BufferedImageOp[] ops) {
		this.image = image;
		this.ops = ops;
	}
}
