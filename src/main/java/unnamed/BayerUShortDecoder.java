/*
 * Fills a 16-bit raster from big-endian samples stored one per pixel, placing each sample in one
 * of the pixel's three slots by the pixel's position in a repeating 2x2 pattern. setStripOffset
 * must be called first, because its value becomes the stream's buffer size. The raster must be
 * backed by a DataBufferUShort and the stream must be a BufferedImageInputStream, or the casts
 * fail.
 */
package unnamed;

import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.nio.ByteOrder;

/**
 * Reads 16-bit samples in a 2x2 pattern into a raster with three samples per pixel.
 *
 */
public class BayerUShortDecoder extends ImageDecoder3
{

    //~ Instance fields .......................................................

    private int stripOffset;

    //~ Methods ...............................................................

    /**
     * Method decodeRaster
     *
     * @param inputStream ImageInput
     * @param outputRaster WritableRaster
     * @param reader FrameSource
     *
     * @throws IOException
     */
    @Override
    public void decodeRaster(final ImageInput inputStream, final WritableRaster outputRaster, final FrameSource reader)
												   				 throws IOException
    {
        final DataBufferUShort dataBuffer = ((DataBufferUShort) (outputRaster.getDataBuffer()));
        final short[] ushortData = dataBuffer.getData();
        final int width = outputRaster.getWidth();
        final int height = outputRaster.getHeight();
        final int base = 3;

        inputStream.seek(dataOffset);
        int fillOffset = 0;
        inputStream.setByteOrder(ByteOrder.BIG_ENDIAN);

        ((BufferedImageInputStream) inputStream).setBufferSize(stripOffset);

        for (int fillRow = 0; fillRow < height; fillRow++)
        {
            ((BufferedImageInputStream) inputStream).fillBuffer(2 * width);

            for (int fillCol = 0; fillCol < width; fillCol++)
            {
                // Position in the 2x2 tile, from 0 to 3: row 0 col 1 gives 1 and row 1 col 0 gives
                // 2. bandOffsets maps that position to one of the three slots, and the pixel's
                // other two slots are left untouched.
                final int bayerIndex = (2 * (fillRow & 1)) + (fillCol & 1);
                final int arrayIndex = fillOffset + bandOffsets[bayerIndex];

                ushortData[arrayIndex] = inputStream.readShort();
                // Pixels are packed with no row padding, so the offset grows by three per pixel
                // straight across row boundaries.
                fillOffset += base;
            }

            // Update loading progress
            reader.processImageProgress(100.0F * fillRow / height);
            ((BufferedImageInputStream) inputStream).restoreStream();
        }
    }

    /**
     * Method isCompressed
     *
     *
     * @return boolean
     */
    @Override
    public boolean isCompressed()
    {
        return false;
    }

    /**
     * Method setStripOffset
     *
     *
     * @param stripOffset int 
     */
    public void setStripOffset(final int stripOffset)
    {
        this.stripOffset = stripOffset;
    }
}
