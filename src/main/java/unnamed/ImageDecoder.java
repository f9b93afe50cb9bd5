/*
 * Decodes a stream of variable-length coded differences into a 16-bit raster with three samples
 * per pixel. It sets up the bit reader and seeks to the data offset. One running value carries
 * across every pixel, and each decoded difference updates it. The value goes into one sample slot,
 * chosen by row and column parity through bandOffsets.
 */
package unnamed;

import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.Nonnull;

public class ImageDecoder extends ImageDecoder3 {
    @Override
    public boolean isCompressed() {
        return true;
    }

    @Override
    @Nonnull
    public String toString() {
        return String.format(ElementFactory.decode(""), Integer.valueOf(System.identityHashCode(this)));
    }

    @Override
    public void decodeRaster(@Nonnull ImageInput iis, @Nonnull WritableRaster raster, @Nonnull FrameSource progress) throws IOException {
        DataBufferUShort dataBuffer = (DataBufferUShort) raster.getDataBuffer();
        short[] samples = dataBuffer.getData();
        int width = raster.getWidth();
        int height = raster.getHeight();
        int channels = 3;
        // Each row holds three shorts per pixel, so pixel (col, row) starts at col * 3 + row *
        // rowStride.
        int rowStride = 3 * width;
        this.initBitReader(iis, raster, this.bitsPerSample);
        iis.seek(this.dataOffset);
        int value = 0;

        // each column from last to first; within it even rows first, then odd rows
        for (int col = width; col-- > 0; progress.processImageProgress(100.0F * (float) (width - col) / (float) width)) {
            // Running to height inclusive lets the even pass hand over to row 1: height 4 visits
            // 0, 2, then 4 becomes 1, then 3, and stops at 5.
            for (int row = 0; row < height + 1; row += 2) {
                if (row == height) {
                    row = 1;
                }

                // 0 for even rows and 2 for odd rows, so adding colParity gives a bandOffsets
                // index from 0 to 3.
                int rowOffset = row % 2 * 2;
                // A 2-bit prefix gives length 4 - prefix, from 1 to 4. Length 3 followed by a set
                // bit becomes 0. Length 4 grows by one for each zero bit, up to 17.
                int bits = 4 - (int) iis.readBits(2);
                if (bits == 3 && iis.readBits(1) != 0L) {
                    bits = 0;
                }

                if (bits == 4) {
                    while (bits < 17 && iis.readBit() == 0) {
                        ++bits;
                    }
                }

                int diff = (int) iis.readBits(bits);
                // A clear top bit marks a negative difference: for 3 bits, 010 gives 2 - 7 = -5,
                // while 110 stays 6.
                if ((diff & 1 << bits - 1) == 0) {
                    diff -= (1 << bits) - 1;
                }

                value += diff;
                // Any running value outside 0 to 4095, including a negative one, aborts decoding.
                if (value >> 12 != 0) {
                    throw new IOException(ListOwner.decode((Object) ""));
                }

                int index = col * 3 + row * rowStride;
                // Bits are read before this check, so the running value and stream position
                // advance even when nothing is stored.
                if (row < height) {
                    int colParity = col % 2;
                    samples[index + bandOffsets[colParity + rowOffset]] = (short) value;
                }
            }
        }

    }
}
