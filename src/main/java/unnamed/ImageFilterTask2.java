/*
 * Packages one ImageOps.apply call, with its source image, target region, tile index and filter
 * array, as a Callable. It can then be handed to an executor and its filtered image collected from
 * the returned future.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

/**
 * Applies the given filters to an image when called.
**/
public final class ImageFilterTask2 implements Callable<BufferedImage> {
	public ImageFilterTask2(BufferedImage source, ImageTarget region, int tileIndex, BufferedImageOp[] filters) {
		this.tileIndex = tileIndex;
		this.region = region;
		this.filters = filters;
		this.source = source;
	}

	public final int tileIndex;
	public final ImageTarget region;
	public final BufferedImageOp[] filters;
	public final BufferedImage source;

	@Override
	public BufferedImage call() throws Exception {
		return ImageOps.apply(source, region, tileIndex, filters);
	}
}
