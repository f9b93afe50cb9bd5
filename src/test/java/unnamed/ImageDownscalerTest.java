/*
 * Builds an RAF header with sensor height 4 and a JPEG directory of 8 x 6, wraps a 4 x 4
 * three-band image in EvalInput, and runs ImageDownscaler.processImage. The result is a 2 x 2
 * image sampled along the sensor's diagonals. The expected samples follow from a gradient of 100
 * per column and 1000 per row, plus the band number.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

class ImageDownscalerTest {

    @Test
    void samplesTheSensorAlongItsDiagonalsBetweenNeighbours() throws Exception {
        // RAF directory: the sensor header at 100 with one item, height 4 (not interleaved: a band of 2)
        ByteBuffer raf = ByteBuffer.allocate(128);
        // The header holds 100 at 92, where the sensor directory starts, and 16 at 96.
        raf.putInt(92, 100).putInt(96, 16);
        raf.putInt(100, 1).putShort(104, (short) 0x0121).putShort(106, (short) 4).putShort(110, (short) 4);
        BinaryHeaderReader header = new BinaryHeaderReader();
        header.readFrom(new ImageInputWrapper(new MemoryCacheImageInputStream(new ByteArrayInputStream(raf.array()))));
        ExifMetadata ifd0 = new ExifMetadata();
        ExifMetadata jpeg = new ExifMetadata();
        // Tags 256 and 257 give the JPEG directory width 8 and height 6. It is added under ifd0.
        jpeg.readNextOffset(Rw2Fixture.ifd(new int[][] { { 256, TiffField.SHORT, 1, 8 }, { 257, TiffField.SHORT, 1, 6 } }), 8);
        ifd0.putDirectory("", jpeg);
        ExifEntryList metadata = new ExifEntryList(ifd0, null, header);

        // 4 x 4 sensor whose samples rise by 100 a column and 1000 a row, plus the band
        ComponentColorModel model = new ComponentColorModel(ColorSpace.getInstance(ColorSpace.CS_sRGB), false, false,
                Transparency.OPAQUE, DataBuffer.TYPE_USHORT);
        WritableRaster raster = model.createCompatibleWritableRaster(4, 4);
        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 4; x++) {
                // Band b of (x, y) holds 100x + 1000y + b, so any fractional position reads as a
                // known linear value.
                raster.setPixel(x, y, new int[] { 100 * x + 1000 * y, 100 * x + 1000 * y + 1, 100 * x + 1000 * y + 2 });
            }
        }
        EvalInput input = new EvalInput(new BufferedImage(model, raster, false, null), metadata,
                new TypedReadParam(ImageReaderBase3.defaultHandler));

        new ImageDownscaler().processImage(input);

        Raster out = input.getImage().getRaster();
        assertEquals(2, out.getWidth());
        assertEquals(2, out.getHeight());
        // (x, y) comes from column (x + y) / sqrt 2, row 2 + (y - x) / sqrt 2
        assertEquals(2000, out.getSample(0, 0, 0));
        // Column 1/√2 ≈ 0.707 and row 2 - 0.707 = 1.293 give 70.7 + 1292.9 + 1 ≈ 1364.6, kept as
        // 1364.
        assertEquals(1364, out.getSample(1, 0, 1));
        // Column 0.707 and row 2.707 give 70.7 + 2707.1 + 2 ≈ 2779.8, kept as 2779.
        assertEquals(2779, out.getSample(0, 1, 2));
        // Column √2 ≈ 1.414 and row 2 give 141.4 + 2000 ≈ 2141.
        assertEquals(2141, out.getSample(1, 1, 0));
    }
}
