/*
 * Bundles an image, target settings, a size and an array of image operations so ImageOps.apply can
 * run later as a Callable, for example on an executor. Each call runs apply again with the same
 * fields.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

public final class ImageTask implements Callable<BufferedImage> {
   public final BufferedImage image;
   public final int width;
   public final ImageTarget settings;
   public final int height;
   public final BufferedImageOp[] ops;

   public BufferedImage call() throws Exception {
      return ImageOps.apply(this.image, this.settings, this.width, this.height, this.ops);
   }

   public ImageTask(BufferedImage image, ImageTarget settings, int width, int height, BufferedImageOp[] ops) {
      this.image = image;
      this.settings = settings;
      this.width = width;
      this.height = height;
      this.ops = ops;
   }
}
