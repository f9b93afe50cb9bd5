/*
 * Fills 12×12 rasters with a 2×2 colour mosaic in three corner arrangements and configures each
 * layout with the raster's sample model. The filter must then fill all three channels of every
 * pixel at least two from the edge. A second test sets an offset and three scales and checks the
 * filtered samples, including one that comes out as the maximum sample.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.DataBuffer;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

import org.junit.jupiter.api.Test;

class SmoothingFilter16Test {

    private static final int W = 12, H = 12;

    /**
     * A mosaic whose cells hold R = 1000 at (rx, ry), B = 3000 at the opposite
     * corner and G = 2000 at the other two; the filter must fill every inner
     * pixel with all three values.
     */
    private static void checkDemosaic(TransformStep layout, int rx, int ry) {
        WritableRaster raster = Raster.createInterleavedRaster(DataBuffer.TYPE_USHORT, W, H, 3, null);
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                // cx and cy give the pixel's place in its 2×2 cell: red at (rx, ry), blue at the
                // diagonal opposite, green at the two others.
                int cx = x % 2, cy = y % 2;
                if (cx == rx && cy == ry) {
                    raster.setSample(x, y, 0, 1000);
                } else if (cx != rx && cy != ry) {
                    raster.setSample(x, y, 2, 3000);
                } else {
                    raster.setSample(x, y, 1, 2000);
                }
            }
        }
        layout.configure(raster.getSampleModel());
        new SmoothingFilter16().apply(raster, layout);
        // Only pixels two or more from each edge are checked.
        for (int y = 2; y < H - 2; y++) {
            for (int x = 2; x < W - 2; x++) {
                assertEquals(1000, raster.getSample(x, y, 0), "R at " + x + "," + y);
                assertEquals(2000, raster.getSample(x, y, 1), "G at " + x + "," + y);
                assertEquals(3000, raster.getSample(x, y, 2), "B at " + x + "," + y);
            }
        }
    }

    @Test
    void eachLayoutFillsTheMissingSamplesOfItsPattern() {
        checkDemosaic(new QuadrantLayout(), 0, 0);
        checkDemosaic(new PlacementLayout(), 1, 0);
        checkDemosaic(new CellLayout(), 0, 1);
    }

    @Test
    void scalesAndOffsetApplyToTheMeasuredSamples() {
        WritableRaster raster = Raster.createInterleavedRaster(DataBuffer.TYPE_USHORT, 2, 2, 3, null);
        raster.setSample(0, 0, 0, 1100);
        raster.setSample(1, 0, 1, 1100);
        raster.setSample(0, 1, 1, 1100);
        // 70000 does not fit in 16 bits, so the stored sample is 70000 & 0xFFFF = 4464.
        raster.setSample(1, 1, 2, 70000 & 0xFFFF);
        TransformStep layout = new QuadrantLayout();
        layout.configure(raster.getSampleModel());
        SmoothingFilter16 filter = new SmoothingFilter16();
        filter.setOffset(100);
        filter.setInScale(2.0);
        filter.setOutScale(0.5);
        filter.setBaseScale(100.0);
        filter.apply(raster, layout);
        assertEquals(2000, raster.getSample(0, 0, 0));
        assertEquals(500, raster.getSample(1, 0, 1));
        assertEquals(500, raster.getSample(0, 1, 1));
        // The blue sample stored as 4464 is expected to come out as RasterTransform.MAX_SAMPLE.
        assertEquals(RasterTransform.MAX_SAMPLE, raster.getSample(1, 1, 2));
    }
}
