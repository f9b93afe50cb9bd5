/*
 * Runs the default raw post-processing on a flat 16-bit RGB image with one bright pixel and
 * fixture metadata. The output must be cropped to the sensor borders the metadata gives, stretched
 * from the black and white levels to the full 16-bit range, and sharpened so the bright pixel
 * clips and its neighbours dip.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.WritableRaster;

import org.junit.jupiter.api.Test;

class DefaultItemProviderTest {

    @Test
    void stretchesTheLevelsCropsToTheSensorAreaAndEnhancesEdges() throws Exception {
        ComponentColorModel model = new ComponentColorModel(ColorSpace.getInstance(ColorSpace.CS_sRGB), false, false,
                Transparency.OPAQUE, DataBuffer.TYPE_USHORT);
        WritableRaster raster = model.createCompatibleWritableRaster(100, 80);
        for (int b = 0; b < 3; b++) {
            raster.setSamples(0, 0, 100, 80, b, filled(100 * 80, 2100));
            raster.setSample(50, 40, b, 3000);
        }
        BufferedImage image = new BufferedImage(model, raster, false, null);
        ImageMetadataTree metadata = new ImageMetadataTree(Rw2Fixture.tree(Rw2Fixture.rawSegment()), null,
                new StringDecoder2());

        BufferedImage out = new DefaultItemProvider().filter(image, metadata,
                new TypedReadParam(ImageReaderBase3.defaultHandler));

        // borders top 8, left 12, bottom 68, right 92
        assertEquals(80, out.getWidth());
        // Width is 92 - 12 = 80 and height 68 - 8 = 60; the bright pixel at 50, 40 moves to 38,
        // 32.
        assertEquals(60, out.getHeight());
        // black 105 (mean of the levels), white 4095: 2100 -> 32768, 3000 -> 47550 of 65535
        WritableRaster r = out.getRaster();
        // (2100 - 105) / (4095 - 105) is exactly one half of 65535, 32767.5, which rounds to
        // 32768.
        assertEquals(32768, r.getSample(0, 0, 0));
        assertEquals(32768, r.getSample(10, 10, 1));
        // the bright sample, now at 38, 32, is pushed past the top; its neighbours fall below the flat level
        assertEquals(65535, r.getSample(38, 32, 2));
        // The expected value is five times the centre minus its four neighbours, three flat and
        // one bright: 163840 - 98304 - 47550 = 17986. The same rule gives the bright pixel 237750
        // - 131072, far above 65535.
        assertEquals(5 * 32768 - 3 * 32768 - 47550, r.getSample(39, 32, 2));
        assertEquals(5 * 32768 - 3 * 32768 - 47550, r.getSample(38, 31, 0));
    }

    private static int[] filled(int n, int v) {
        int[] a = new int[n];
        java.util.Arrays.fill(a, v);
        return a;
    }
}
