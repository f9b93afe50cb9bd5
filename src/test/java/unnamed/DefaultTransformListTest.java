/*
 * Builds a minimal container header in a byte buffer, a scale directory of four 1024 values under
 * tag 0x4001, and an IFD0 chain whose first directory gives a 160 by 120 size. It then runs the
 * default transform list over a flat 3540-square 16-bit image. The test checks that 12-bit samples
 * are stretched to 16 bits and the sensor is turned by 45 degrees. It also checks that the 2848 by
 * 2136 page is cut out with the same value at corners and centre.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

class DefaultTransformListTest {

    @Test
    void stretchesTwelveBitsTurnsTheSensorBy45DegreesAndCutsThePage() throws Exception {
        // the RAF directory at 84: no JPEG, the sensor header at 100 (one item: base 0, height 4040, not interleaved)
        ByteBuffer raf = ByteBuffer.allocate(128);
        // Absolute puts leave the position alone and write big-endian; the rest of the 128 bytes
        // stay zero.
        raf.putInt(84, 0).putInt(88, 0).putInt(92, 100).putInt(96, 16);
        raf.putInt(100, 1).putShort(104, (short) 0x0121).putShort(106, (short) 4).putShort(108, (short) 0)
                .putShort(110, (short) 4040);
        BinaryHeaderReader header = new BinaryHeaderReader();
        // The header is read through the input wrapper over an in-memory stream, so no file is
        // needed.
        header.readFrom(new ImageInputWrapper(new MemoryCacheImageInputStream(new ByteArrayInputStream(raf.array()))));
        ScaleMetadata scale = new ScaleMetadata(DefaultSettings.DEFAULT_FORMAT, 0x4001);
        // Like the directory below, this one is read from offset 8 of the bytes the fixture
        // builds.
        scale.readNextOffset(Rw2Fixture.ifd(new int[][] { { 0x4001, TiffField.SHORT, 4, -1 } },
                new short[] { 1024, 1024, 1024, 1024 }), 8);
        // IFD0, its first directory (the embedded JPEG's size) holding the camera's directory
        ExifMetadata ifd0 = new ExifMetadata();
        ExifMetadata first = new ExifMetadata();
        first.readNextOffset(Rw2Fixture.ifd(new int[][] { { 256, TiffField.SHORT, 1, 160 },
                { 257, TiffField.SHORT, 1, 120 } }), 8);
        // Nesting gives the chain IFD0, then first, then scale, each under an empty name.
        ifd0.putDirectory("", first);
        first.putDirectory("", scale);
        ExifEntryList metadata = new ExifEntryList(ifd0, null, header);

        ComponentColorModel model = new ComponentColorModel(ColorSpace.getInstance(ColorSpace.CS_sRGB), false, false,
                Transparency.OPAQUE, DataBuffer.TYPE_USHORT);
        WritableRaster raster = model.createCompatibleWritableRaster(3540, 3540);
        // Every sample is 1365, so any output pixel, wherever rotation and crop take it from,
        // should read 1365 / 4095 * 65535 = 21845.
        Arrays.fill(((DataBufferUShort) raster.getDataBuffer()).getData(), (short) 1365);

        BufferedImage out = new DefaultTransformList().filter(new BufferedImage(model, raster, false, null), metadata,
                new TypedReadParam(ImageReaderBase3.defaultHandler));

        // the page of 2848 x 2136 inside the turned sensor area of 2856 x 2149
        assertEquals(2848, out.getWidth());
        assertEquals(2136, out.getHeight());
        // 1365 of 4095 is a third of 65535
        assertEquals(21845, out.getRaster().getSample(0, 0, 0));
        // The corners and an interior point are checked on different bands, so all three are
        // covered.
        assertEquals(21845, out.getRaster().getSample(2847, 2135, 2));
        assertEquals(21845, out.getRaster().getSample(1400, 1000, 1));
    }
}
