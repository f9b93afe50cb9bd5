package unnamed;

import java.awt.image.ComponentSampleModel;
import java.awt.image.SampleModel;

/**
 * The layout of one 2x2 colour filter cell in an interleaved 16-bit raster: for
 * each of the twelve samples of the cell (three components at four places) the
 * offset from the cell's first sample, by the part it plays when the raster is
 * smoothed. The four measured samples come first (the one of the first scale,
 * the two of the second, the one of the base scale), then the eight that are
 * filled from their neighbours: horizontal, vertical, diagonal and cross
 * averages for the first component, the two cross averages, and horizontal,
 * vertical and diagonal averages for the third component.
 *
 * A subclass sets its twelve offsets in init(), from the strides and the
 * component offsets that configure() takes from the sample model, and hands
 * them over in that order from roleOffsets().
 */
public abstract class TransformStep {

    private int pixelStride;
    private int scanlineStride;
    /**
     * All zeros until configure() runs, so every offset getter gives 0 before that.
     */
    private int[] offsets = new int[12];

    // The band offsets of the three components; each layout names them its own way.
    protected int firstOffset, secondOffset, thirdOffset;
    protected int firstComponent, secondComponent, thirdComponent;
    protected int firstBase, secondBase, thirdBase;

    /** Sets the twelve offsets from the strides and the component offsets. */
    public abstract void init();

    /** The twelve offsets set by init(), in the order of the parts they play. */
    protected abstract int[] roleOffsets();

    /** Takes the strides and band offsets of an interleaved sample model and lays out the cell. */
    public void configure(SampleModel model) {
        // Any other kind of sample model throws ClassCastException here, and the model needs at
        // least three bands.
        ComponentSampleModel components = (ComponentSampleModel) model;
        pixelStride = components.getPixelStride();
        scanlineStride = components.getScanlineStride();
        int[] bands = components.getBandOffsets();
        // Each band offset goes under all three names a layout may use, before init() reads them.
        firstOffset = firstComponent = firstBase = bands[0];
        secondOffset = secondComponent = secondBase = bands[1];
        thirdOffset = thirdComponent = thirdBase = bands[2];
        // init() must run after the strides and offsets are set and before roleOffsets() is read.
        init();
        // The returned array replaces the zeros; it needs at least twelve entries, or a getter
        // throws.
        offsets = roleOffsets();
    }

    public int getPixelStride() {
        return pixelStride;
    }

    public int getScanlineStride() {
        return scanlineStride;
    }

    /** The step to the next sample to the right: the pixel stride. */
    public int getWidth() {
        // For three interleaved bands, 100 pixels wide: pixel stride 3, scanline stride 300, so
        // sample (x, y) of a band sits at y*300 + x*3 + its band offset.
        return pixelStride;
    }

    /** The step to the next sample below: the scanline stride. */
    public int getHeight() {
        return scanlineStride;
    }

    /**
     * In an interleaved raster the samples per pixel equal the pixel stride.
     */
    public int getSamplesPerPixel() {
        return pixelStride;
    }

    public int getSamplesPerRow() {
        return scanlineStride;
    }

    /**
     * Entries 0 to 3 are the measured samples, 4 to 11 the filled ones, in the class comment's
     * order.
     */
    public int getInScaleOffset() {
        return offsets[0];
    }

    public int getOutScaleOffset() {
        return offsets[1];
    }

    public int getSecondOutScaleOffset() {
        return offsets[2];
    }

    public int getBaseScaleOffset() {
        return offsets[3];
    }

    public int getHorizontalAverageOffset() {
        return offsets[4];
    }

    public int getVerticalAverageOffset() {
        return offsets[5];
    }

    public int getDiagonalAverageOffset() {
        return offsets[6];
    }

    public int getCrossAverageOffset() {
        return offsets[7];
    }

    public int getSecondCrossAverageOffset() {
        return offsets[8];
    }

    public int getSecondHorizontalAverageOffset() {
        return offsets[9];
    }

    public int getSecondVerticalAverageOffset() {
        return offsets[10];
    }

    public int getSecondDiagonalAverageOffset() {
        return offsets[11];
    }
}
