/*
 * Replaces a decoded image with a copy resampled on a grid turned by 45 degrees, sized from a band
 * height taken from the image's TIFF metadata. processImage reads the source's 16-bit samples and
 * builds a three-band unsigned-short raster that uses the source's colour model. It fills that
 * raster by bilinear interpolation and sets the result back on the same input object.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferUShort;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.util.Properties;

public class ImageDownscaler extends ImageStage
{
    private static final double sqrtHalf;
    
    @Override
    public void processImage(final EvalInput painter) {
        final BufferedImage frame = painter.getImage();
        final int width = frame.getWidth();
        final int height = frame.getHeight();
        final DataBufferUShort srcBuf = (DataBufferUShort)frame.getData().getDataBuffer();
        final short[] src = srcBuf.getData();
        final ExifEntryList metadata = (ExifEntryList)painter.getMetadata();
        final ImageInfo2 header = metadata.getImageDirectory();
        final TiffHeader tags = header.getTiffHeader();
        final boolean hasLine = tags.isInterleaved();
        // The metadata height is halved unless the data is interleaved. Dividing by the square
        // root of one half multiplies a length by about 1.414, so a band of 100 gives frameW 141.
        final int band = tags.getHeight() / (hasLine ? 1 : 2);
        final int frameW = (int)(band / ImageDownscaler.sqrtHalf);
        final int frameH = (int)((height - band) / ImageDownscaler.sqrtHalf);
        final int[] bandOffsets = { 0, 1, 2 };
        final int bands = bandOffsets.length;
        final int pixelStride = bands;
        final int lineStride = pixelStride * frameW;
        // Data type 1 is DataBuffer.TYPE_USHORT, which keeps the cast two lines below valid. The
        // source must also hold three interleaved samples per pixel, because srcStride uses the
        // same band count.
        final WritableRaster dstRaster = Raster.createInterleavedRaster(1, frameW, frameH, lineStride, pixelStride, bandOffsets, null);
        final BufferedImage destination = new BufferedImage(frame.getColorModel(), dstRaster, false, new Properties());
        final DataBufferUShort dstBuf = (DataBufferUShort)dstRaster.getDataBuffer();
        final short[] dst = dstBuf.getData();
        final int srcBands = bands;
        final int srcStride = width * srcBands;
        // samples the source along a grid rotated by 45 degrees, with bilinear interpolation
        for (int y = 0; y < frameH; ++y) {
            for (int x = 0; x < frameW; ++x) {
                final double xx = (y + x) * ImageDownscaler.sqrtHalf;
                final double yy = band + (y - x) * ImageDownscaler.sqrtHalf;
                final int floorX = (int)xx;
                final int floorY = (int)yy;
                final double fractX = xx - floorX;
                final double fractY = yy - floorY;
                // Requiring a full 2 by 2 block of neighbours keeps offset2 + srcBands inside the
                // source array. Pixels that fail the test keep the new raster's initial zero.
                if (floorX <= width - 2 && floorY <= height - 2) {
                    final int offset1 = floorX * srcBands + floorY * srcStride;
                    final int offset2 = offset1 + srcStride;
                    for (int b = 0; b < bands; ++b) {
                        dst[y * lineStride + x * pixelStride + b] = (short)((src[offset1 + b] * (1.0 - fractX) + src[offset1 + srcBands + b] * fractX) * (1.0 - fractY) + (src[offset2 + b] * (1.0 - fractX) + src[offset2 + srcBands + b] * fractX) * fractY);
                    }
                }
            }
        }
        painter.setImage(destination);
    }
    
    static {
        sqrtHalf = Math.sqrt(0.5);
    }
}
