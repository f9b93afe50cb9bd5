/*
 * Processes a 16-bit unsigned raster in place in two passes over 2x2 cells, taking sample offsets
 * and strides from a TransformStep. The first pass remaps four samples per cell through the
 * inherited inScale, outScale and baseScale curves. The second pass then overwrites eight further
 * positions with averages of their neighbours. Because the second pass reads samples that the
 * first has remapped, the passes must run in this order.
 */
package unnamed;

import java.awt.image.DataBufferUShort;
import java.awt.image.Raster;

public class SmoothingFilter16 extends RasterTransform
{
    @Override
    public void apply(final Raster raster, final TransformStep transformStep) {
        final int inScaleOffset = transformStep.getInScaleOffset();
        final int outScaleOffset = transformStep.getOutScaleOffset();
        final int secondOutScaleOffset = transformStep.getSecondOutScaleOffset();
        final int baseScaleOffset = transformStep.getBaseScaleOffset();
        final int horizontalOffset = transformStep.getHorizontalAverageOffset();
        final int verticalOffset = transformStep.getVerticalAverageOffset();
        final int diagonalOffset = transformStep.getDiagonalAverageOffset();
        final int crossOffset = transformStep.getCrossAverageOffset();
        final int secondCrossOffset = transformStep.getSecondCrossAverageOffset();
        final int secondHorizontalOffset = transformStep.getSecondHorizontalAverageOffset();
        final int secondVerticalOffset = transformStep.getSecondVerticalAverageOffset();
        final int secondDiagonalOffset = transformStep.getSecondDiagonalAverageOffset();
        // The cast requires a raster backed by DataBufferUShort. Each short is read back as
        // unsigned with & 0xFFFF, so 0xFFFF counts as 65535, not -1.
        final short[] data = ((DataBufferUShort)raster.getDataBuffer()).getData();
        final int width = raster.getWidth();
        final int height = raster.getHeight();
        final int pixelStride = transformStep.getPixelStride();
        final int scanlineStride = transformStep.getScanlineStride();
        // The second pass starts and stops two samples, one cell, from each edge, so the edge
        // cells are left out of the averaging.
        final int border = 1;
        // Neighbour steps come from the strides: with pixelStride 1 and scanlineStride 100, upLeft
        // is -101, up -100, upRight -99, left -1, right 1, downLeft 99, down 100 and downRight
        // 101.
        final int upLeft = -scanlineStride - pixelStride;
        final int up = -scanlineStride;
        final int upRight = -scanlineStride + pixelStride;
        final int left = -pixelStride;
        final int right = pixelStride;
        final int downLeft = scanlineStride - pixelStride;
        final int down = scanlineStride;
        final int downRight = scanlineStride + pixelStride;
        // Applies the lookup curves to the four samples of each 2x2 cell
        for (int i = 0; i < height - 1; i += 2) {
            // The bounds width - 1 and height - 1 keep both columns and rows of a cell in range.
            // With width 6, cells start at 0, 2 and 4, and an odd last column or row is skipped.
            for (int n12 = 0; n12 < width - 1; n12 += 2) {
                // index is the cell's top-left sample, and the TransformStep offsets choose which
                // sample of the cell each curve applies to.
                final int index = n12 * pixelStride + i * scanlineStride;
                final int index2 = index + inScaleOffset;
                final int index3 = index + outScaleOffset;
                final int index4 = index + secondOutScaleOffset;
                final int index5 = index + baseScaleOffset;
                // Both outScale positions use the same curve, and the & 0xFFFF hands applyLookup a
                // value in 0..65535.
                data[index2] = this.applyLookup(this.inScale, data[index2] & 0xFFFF);
                data[index3] = this.applyLookup(this.outScale, data[index3] & 0xFFFF);
                data[index4] = this.applyLookup(this.outScale, data[index4] & 0xFFFF);
                data[index5] = this.applyLookup(this.baseScale, data[index5] & 0xFFFF);
            }
            // Yields once per row of cells so that other threads can run during long rasters.
            Thread.yield();
        }
        // Fills the remaining samples of each cell from the average of their neighbours
        for (int j2 = border * 2; j2 < height - border * 2; j2 += 2) {
            // With width 6 only n13 = 2 qualifies, because the loop stops before 4.
            for (int n13 = border * 2; n13 < width - border * 2; n13 += 2) {
                final int index6 = n13 * pixelStride + j2 * scanlineStride;
                final int index7 = index6 + horizontalOffset;
                final int index8 = index6 + verticalOffset;
                final int index9 = index6 + diagonalOffset;
                final int index10 = index6 + crossOffset;
                final int index11 = index6 + secondCrossOffset;
                final int index12 = index6 + secondHorizontalOffset;
                final int index13 = index6 + secondVerticalOffset;
                final int index14 = index6 + secondDiagonalOffset;
                // Horizontal and vertical estimates average two neighbours with integer division,
                // so 100 and 201 give 150.
                final int n14 = ((data[index7 + left] & 0xFFFF) + (data[index7 + right] & 0xFFFF)) / 2;
                final int n15 = ((data[index8 + up] & 0xFFFF) + (data[index8 + down] & 0xFFFF)) / 2;
                // Diagonal estimates average the four corner neighbours, and cross estimates
                // average the four orthogonal ones.
                final int n16 = ((data[index9 + upLeft] & 0xFFFF) + (data[index9 + upRight] & 0xFFFF) + (data[index9 + downLeft] & 0xFFFF) + (data[index9 + downRight] & 0xFFFF)) / 4;
                final int n17 = ((data[index10 + up] & 0xFFFF) + (data[index10 + left] & 0xFFFF) + (data[index10 + right] & 0xFFFF) + (data[index10 + down] & 0xFFFF)) / 4;
                final int n18 = ((data[index11 + up] & 0xFFFF) + (data[index11 + left] & 0xFFFF) + (data[index11 + right] & 0xFFFF) + (data[index11 + down] & 0xFFFF)) / 4;
                final int n19 = ((data[index12 + left] & 0xFFFF) + (data[index12 + right] & 0xFFFF)) / 2;
                final int n20 = ((data[index13 + up] & 0xFFFF) + (data[index13 + down] & 0xFFFF)) / 2;
                final int n21 = ((data[index14 + upLeft] & 0xFFFF) + (data[index14 + upRight] & 0xFFFF) + (data[index14 + downLeft] & 0xFFFF) + (data[index14 + downRight] & 0xFFFF)) / 4;
                // Results are cast back to short, so 65535 is stored as the bit pattern 0xFFFF.
                data[index7] = (short)((n14 > 65535) ? 65535 : n14);
                data[index8] = (short)((n15 > 65535) ? 65535 : n15);
                data[index9] = (short)((n16 > 65535) ? 65535 : n16);
                data[index10] = (short)((n17 > 65535) ? 65535 : n17);
                data[index11] = (short)((n18 > 65535) ? 65535 : n18);
                data[index12] = (short)((n19 > 65535) ? 65535 : n19);
                data[index13] = (short)((n20 > 65535) ? 65535 : n20);
                data[index14] = (short)((n21 > 65535) ? 65535 : n21);
            }
            Thread.yield();
        }
    }
}
