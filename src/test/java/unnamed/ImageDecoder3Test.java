/*
 * Decodes 2 x 2 sensor images with BayerUShortDecoder and TwelveBitImageReader into three-band
 * unsigned-short rasters and checks where each sample lands. An anonymous FrameSource with empty
 * methods is passed as the reader argument.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

class ImageDecoder3Test {

    /**
     * Constructed with null. Every overridden method does nothing or returns null or 0.
     */
    private final FrameSource reader = new FrameSource(null) {
        public void decodeHeader() {
        }

        public ReaderMetadata createMetadata(IFDReference primary, IFDReference header) {
            return null;
        }

        public IFDReference readHeader() {
            return null;
        }

        public WritableRaster createRaster() {
            return null;
        }

        public BufferedImage readThumbnailData(int imageIndex, int thumbnailIndex) {
            return null;
        }

        public int getWidth(int imageIndex) {
            return 0;
        }

        public int getHeight(int imageIndex) {
            return 0;
        }
    };

    /**
     * Packs each int into two bytes, high byte first, so 40000 becomes 0x9C, 0x40.
     */
    private static BufferedImageInputStream input(int... shorts) {
        byte[] bytes = new byte[shorts.length * 2];
        for (int i = 0; i < shorts.length; i++) {
            bytes[2 * i] = (byte) (shorts[i] >> 8);
            bytes[2 * i + 1] = (byte) shorts[i];
        }
        return new BufferedImageInputStream(new MemoryCacheImageInputStream(new ByteArrayInputStream(bytes)));
    }

    @Test
    void photositesGoToTheBandOfTheirColour() throws IOException {
        BayerUShortDecoder decoder = new BayerUShortDecoder();
        decoder.setWidth(2);
        decoder.setHeight(2);
        decoder.setBitsPerSample(16);
        WritableRaster raster = decoder.decodeRaster(input(10, 20, 30, 40000), reader);

        short[] data = ((DataBufferUShort) raster.getDataBuffer()).getData();
        // R G / G B: each value in its own band, the others left 0
        assertArrayEquals(new short[] { 10, 0, 0, 0, 20, 0, 0, 30, 0, 0, 0, (short) 40000 }, data);
        // The data array interleaves three shorts per pixel. 40000 is stored as the short 40000 -
        // 65536 = -25536.
        assertEquals(3, raster.getNumBands());
    }

    @Test
    void packedTwelveBitSamples() throws IOException {
        TwelveBitImageReader decoder = new TwelveBitImageReader();
        decoder.setWidth(2);
        decoder.setHeight(2);
        // The six bytes hold four 12-bit samples taken from consecutive nibbles: 0x123, 0x456,
        // 0x789 and 0xABC.
        ImageInputWrapper in = new ImageInputWrapper(new MemoryCacheImageInputStream(new ByteArrayInputStream(
                new byte[] { 0x12, 0x34, 0x56, 0x78, (byte) 0x9A, (byte) 0xBC })));
        short[] data = ((DataBufferUShort) decoder.decodeRaster(in, reader).getDataBuffer()).getData();
        // The samples go into the same R G / G B bands as in the first test.
        assertArrayEquals(new short[] { 0x123, 0, 0, 0, 0x456, 0, 0, 0x789, 0, 0, 0, 0xABC }, data);
    }

    @Test
    void patternSetByTheReaderAndShortData() throws IOException {
        BayerUShortDecoder decoder = new BayerUShortDecoder();
        decoder.setWidth(2);
        decoder.setHeight(2);
        // Pattern 2, 1, 1, 0 sends pixel 0 to band 2, pixels 1 and 2 to band 1, and pixel 3 to
        // band 0.
        decoder.setSampleFormat(new byte[] { 2, 1, 1, 0 });
        short[] data = ((DataBufferUShort) decoder.decodeRaster(input(1, 2, 3, 4), reader).getDataBuffer()).getData();
        assertArrayEquals(new short[] { 0, 0, 1, 0, 2, 0, 0, 3, 0, 4, 0, 0 }, data);

        // Three samples are one short of the four pixels, and decoding throws IOException instead
        // of leaving the last pixel 0.
        assertThrows(IOException.class, () -> decoder.decodeRaster(input(1, 2, 3), reader));
    }
}
