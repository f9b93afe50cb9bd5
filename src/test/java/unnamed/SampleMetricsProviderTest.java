/*
 * Builds a one-pixel 16-bit RGB image with a directory of raw tags. The provider must take the
 * white level and each channel's black level from those tags, and take the white level from the
 * bits per sample when no white-level tag is present. Processing the image stretches each sample
 * from the black level to the full 16-bit range.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.WritableRaster;

import org.junit.jupiter.api.Test;

class SampleMetricsProviderTest {

    private static final int S = TiffField.SHORT;

    /** A DNG tree whose one directory (the main image) has the given entries. */
    private static EvalInput input(int[][] entries, short[]... extra) throws Exception {
        ExifMetadata ifd0 = new ExifMetadata();
        // The directory is read at offset 8, where Rw2Fixture.ifd writes it.
        ifd0.readNextOffset(Rw2Fixture.ifd(entries, extra), 8);
        ComponentColorModel model = new ComponentColorModel(ColorSpace.getInstance(ColorSpace.CS_sRGB), false, false,
                Transparency.OPAQUE, DataBuffer.TYPE_USHORT);
        WritableRaster raster = model.createCompatibleWritableRaster(1, 1);
        raster.setPixel(0, 0, new int[] { 2100, 100, 4100 });
        return new EvalInput(new BufferedImage(model, raster, false, null),
                new TypeFilter2(ifd0, null, new StringDecoder2()), new TypedReadParam(ImageReaderBase3.defaultHandler));
    }

    @Test
    void stretchesFromTheBlackLevelToTheWhiteLevel() throws Exception {
        EvalInput input = input(new int[][] { { 254, TiffField.LONG, 1, 0 }, { 50717, S, 1, 4100 },
                { 50714, TiffField.RATIONAL, 2, -1 } }, new short[] { 90, 0, 1, 0, 220, 0, 2, 0 });
        SampleMetricsProvider provider = new SampleMetricsProvider();
        assertEquals(4100, provider.getMaxValue(input));
        // the black level is the mean of its values: 90 and 110
        assertArrayEquals(new int[] { 100, 100, 100 }, provider.getChannelValues(input));

        provider.processImage(input);
        // (2100 - 100) / (4100 - 100) × 65535 = 32767.5, which becomes 32768; the black level 100
        // maps to 0 and the white level 4100 maps to 65535.
        assertArrayEquals(new int[] { 32768, 0, 65535 }, input.getImage().getRaster().getPixel(0, 0, (int[]) null));
    }

    @Test
    void withoutAWhiteLevelTheSampleBitsSetIt() throws Exception {
        EvalInput input = input(new int[][] { { 254, TiffField.LONG, 1, 0 }, { 258, S, 1, 12 } });
        // Tag 258 gives 12 bits per sample, so the white level is 2^12 - 1 = 4095.
        assertEquals(4095, new SampleMetricsProvider().getMaxValue(input));
        assertArrayEquals(new int[] { 0, 0, 0 }, new SampleMetricsProvider().getChannelValues(input));
    }
}
