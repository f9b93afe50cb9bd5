/*
 * Callable that applies a chain of image operations to one rectangular tile of an image, so that
 * each tile can run as a separate task. It only stores the image, tile origin, tile size and
 * operation array, and passes them to ImageOps.applyOperations when called. It returns that
 * method's image.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

public final class ImageOpTask2 implements Callable<BufferedImage> {
	public final BufferedImage image;
	public final BufferedImageOp[] operations;
	public final int tileX;
	public final int tileY;
	public final int tileWidth;
	public final int tileHeight;

	public ImageOpTask2(BufferedImage image, int tileX, int tileY,
			int tileWidth, int tileHeight, BufferedImageOp[] operations) {
		this.image = image;
		this.tileX = tileX;
		this.tileY = tileY;
		this.tileWidth = tileWidth;
		this.tileHeight = tileHeight;
		this.operations = operations;
	}

	@Override
	public BufferedImage call() throws Exception {
		return ImageOps.applyOperations(this.image, this.tileX, this.tileY, this.tileWidth, this.tileHeight,
				this.operations);
	}
}
