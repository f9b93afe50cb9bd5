/*
 * Builds minimal MRM files in memory and checks that HeaderMagicReaderSpi accepts them but not a
 * bare TIFF. It also checks that the PackedImageReader ImageIO picks returns a raster with 12-bit
 * packed or 16-bit samples placed in the colour band their mosaic position gives. mrw assembles
 * the header blocks around the sample bytes; read fetches the reader through ImageIO and returns
 * the raster of image 0.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import org.junit.jupiter.api.Test;

class PackedImageReaderTest {

    /** "\0MRM", a PRD block (sensor 4 x 2, image 3 x 2), a TTW block holding a big-endian TIFF with one IFD, then the data. */
    private static byte[] mrw(int dataSize, int pattern, byte[] data) {
        // 74 header bytes: 8 for the MRM header, 8 + 24 for the PRD block and 8 + 26 for the TTW
        // block.
        ByteBuffer b = ByteBuffer.allocate(74 + data.length);
        // 66 is the length of everything after this 8-byte header: 8 + 24 + 8 + 26.
        b.put(new byte[] { 0, 'M', 'R', 'M' }).putInt(66);
        b.put(new byte[] { 0, 'P', 'R', 'D' }).putInt(24).put(new byte[8]);
        // Heights come before widths: sensor 2 high and 4 wide, image 2 high and 3 wide.
        b.putShort((short) 2).putShort((short) 4).putShort((short) 2).putShort((short) 3);
        // The sample size goes first, and the third byte takes one of two values depending on
        // whether the samples are 12 bits.
        b.put((byte) dataSize).put((byte) 12).put((byte) (dataSize == 12 ? 0x59 : 0x52)).put((byte) 0);
        b.putShort((short) 0).putShort((short) pattern);
        b.put(new byte[] { 0, 'T', 'T', 'W' }).putInt(26);
        // TIFF: "MM", 42, IFD at 8 with one entry (Make, ASCII, 4: "ABC")
        b.put(new byte[] { 'M', 'M', 0, 42 }).putInt(8).putShort((short) 1);
        b.putShort((short) 271).putShort((short) 2).putInt(4).put(new byte[] { 'A', 'B', 'C', 0 }).putInt(0);
        b.put(data);
        return b.array();
    }

    private static Raster read(byte[] file) throws Exception {
        // the reader that ImageIO finds for the file through the provider the jar registers
        ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(file));
        ImageReader reader = ImageIO.getImageReaders(in).next();
        assertInstanceOf(PackedImageReader.class, reader);
        reader.setInput(in);
        // The reported width is the image width 3, while the raster comes back 4 wide, as wide as
        // the sensor.
        assertEquals(3, reader.getWidth(0));
        BufferedImage image = reader.read(0);
        return image.getRaster();
    }

    @Test
    void providerTakesTheMrmFileAndItsReaderPutsThePackedSamplesInTheirColours() throws Exception {
        // rows 0x123 0x456 0x789 0xABC and 0x111 0x222 0x333 0x444, 12 bits each
        byte[] file = mrw(12, 1, new byte[] { 0x12, 0x34, 0x56, 0x78, (byte) 0x9A, (byte) 0xBC,
                0x11, 0x12, 0x22, 0x33, 0x34, 0x44 });
        HeaderMagicReaderSpi spi = new HeaderMagicReaderSpi();
        assertTrue(spi.canDecodeInput(ImageIO.createImageInputStream(new ByteArrayInputStream(file))));
        byte[] tiff = { 'M', 'M', 0, 42, 0, 0, 0, 8, 0, 0, 0, 0, 0, 0 };
        // These bytes start with a TIFF header instead of "\0MRM", so the provider declines them.
        assertFalse(spi.canDecodeInput(ImageIO.createImageInputStream(new ByteArrayInputStream(tiff))));

        Raster raster = read(file);
        assertEquals(4, raster.getWidth());
        assertEquals(2, raster.getHeight());
        // red green / green blue
        assertEquals(0x123, raster.getSample(0, 0, 0));
        assertEquals(0x456, raster.getSample(1, 0, 1));
        assertEquals(0x789, raster.getSample(2, 0, 0));
        assertEquals(0x111, raster.getSample(0, 1, 1));
        assertEquals(0x444, raster.getSample(3, 1, 2));
    }

    @Test
    void unpackedSamplesTakeSixteenBitsAndTheGreenBluePatternStartsWithGreen() throws Exception {
        byte[] data = new byte[16];
        // Eight big-endian 16-bit samples, four to each row of the 4-wide sensor.
        ByteBuffer.wrap(data).putShort((short) 100).putShort((short) 200).putShort((short) 300).putShort((short) 400)
                .putShort((short) 500).putShort((short) 600).putShort((short) 700).putShort((short) 800);
        Raster raster = read(mrw(16, 4, data));
        // green blue / red green
        assertEquals(100, raster.getSample(0, 0, 1));
        assertEquals(200, raster.getSample(1, 0, 2));
        assertEquals(500, raster.getSample(0, 1, 0));
        assertEquals(800, raster.getSample(3, 1, 1));
        // Pixel (0, 0) is green under this pattern, so its red band is left 0: each pixel gets
        // only the band of its own colour.
        assertEquals(0, raster.getSample(0, 0, 0));
    }
}
