/*
 * Reads pixels straight from the byte array behind a BufferedImage, taking each pixel as
 * interleaved bytes: an optional alpha byte first, then blue, green, red. The constructor fixes
 * the stride at 3 or 4 from whether an alpha raster exists, and each accessor finds a pixel at y *
 * channels * width + x * channels without bounds checks.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class ByteImageBuffer {
   private int channels;
   private byte[] data;
   private int width;
   private int height;
   private boolean hasAlpha;

   public int getGray(int x, int y) {
      int pos = y * this.channels * this.width + x * this.channels + (this.hasAlpha ? 1 : 0);
      int blue = this.data[pos++] & 255;
      int green = this.data[pos++] & 255;
      int red = this.data[pos++] & 255;
      // Integer weighting (2R + 3G + B) / 6; e.g. white gives 255, pure red 255 gives 85.
      int gray = (red + red + blue + green + green + green) / 6;
      return gray;
   }

   public int getArgb(int x, int y) {
      int pos = y * this.channels * this.width + x * this.channels;
      // Opaque alpha is the default; with alpha, its byte replaces the whole value before blue,
      // green and red are added into bits 0-7, 8-15 and 16-23.
      int argb = -16777216;
      if (this.hasAlpha) {
         argb = (this.data[pos++] & 255) << 24;
      }

      argb += this.data[pos++] & 255;
      argb += (this.data[pos++] & 255) << 8;
      argb += (this.data[pos++] & 255) << 16;
      return argb;
   }

   public ByteImageBuffer(BufferedImage image) {
      // Needs a byte-backed raster, or the cast throws ClassCastException; getData hands back the
      // buffer's own array, so later image changes show through.
      this.data = ((DataBufferByte)image.getRaster().getDataBuffer()).getData();
      this.width = image.getWidth();
      this.height = image.getHeight();
      this.hasAlpha = image.getAlphaRaster() != null;
      this.channels = 3;
      if (this.hasAlpha) {
         this.channels = 4;
      }

   }

   public int[] getRgb(int x, int y) {
      int pos = y * this.channels * this.width + x * this.channels + (this.hasAlpha ? 1 : 0);
      int[] rgb = new int[3];
      // Bytes come in blue, green, red order, so they are stored reversed to give rgb[0] = red.
      rgb[2] = this.data[pos++] & 255;
      rgb[1] = this.data[pos++] & 255;
      rgb[0] = this.data[pos++] & 255;
      return rgb;
   }
}
