/*
 * Writes YCbCr samples to a BufferedImage as opaque RGB. readPixels uses the full-range conversion
 * with chroma centred on 128, while toRgb uses the studio-range form that first removes an offset
 * of 16 from Y and scales it by 1.164.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

public class YCbCrConverter extends PixelWriter {
   public YCbCrConverter(double[] colorMap, int[] xPositions, int[] yPositions, double[] chrominances, int bits, int[] bitsPerSample, int sampleFormat, int sampleType, int totalBits) {
      super(bits, bitsPerSample, sampleFormat, sampleType, totalBits);
   }

   public void readPixels(BufferedImage image, int[] samples, int x, int y) throws CodecException, IOException {
      int Y = samples[0];
      int Cb = samples[1];
      int Cr = samples[2];
      double rFloat = Y + 1.402 * (Cr - 128.0);
      double gFloat = Y - 0.34414 * (Cb - 128.0) - 0.71414 * (Cr - 128.0);
      double bFloat = Y + 1.772 * (Cb - 128.0);
      // Truncation toward zero happens before clamping: Y = 128 with Cb = Cr = 128 gives 128 on
      // each channel, so 0xFF808080.
      int r = this.clamp((int)rFloat, 0, 255);
      int g = this.clamp((int)gFloat, 0, 255);
      int b = this.clamp((int)bFloat, 0, 255);
      // Alpha is fixed at 255, so every pixel is opaque.
      int rgb = 255 << 24 | r << 16 | g << 8 | b << 0;
      image.setRGB(x, y, rgb);
   }

   public int clamp(int value, int min, int max) {
      return Math.min(max, Math.max(min, value));
   }

   public int toRgb(int Y, int Cb, int Cr) {
      double rFloat = 1.164 * (Y - 16.0) + 1.596 * (Cr - 128.0);
      double gFloat = 1.164 * (Y - 16.0) - 0.813 * (Cr - 128.0) - 0.392 * (Cb - 128.0);
      double bFloat = 1.164 * (Y - 16.0) + 2.017 * (Cb - 128.0);
      int r = this.clamp((int)rFloat, 0, 255);
      int g = this.clamp((int)gFloat, 0, 255);
      int b = this.clamp((int)bFloat, 0, 255);
      int rgb = 255 << 24 | r << 16 | g << 8 | b << 0;
      return rgb;
   }
}
