/*
 * Holds fixed-point scale factors in which ONE, 1024, stands for 1.0, plus an offset and an
 * optional lookup table. applyLookup uses the offset and table to map samples into 0..65535, and
 * subclasses implement apply on a Raster. The setters round, so setInScale(1.5) stores 1536.
 */
package unnamed;

import java.awt.image.Raster;

public abstract class RasterTransform {
    private static final int ONE = 1 << 10;
    public static final int MAX_SAMPLE = 0xFFFF;

    public int baseScale = ONE;
    public int inScale = ONE;
    public int outScale = ONE;

    private int offset;
    private short[] lookupTable;

    public RasterTransform() {
    }

    public abstract void apply(Raster image, TransformStep resampler);

    public void setOutScale(double scale) {
        outScale = (int) Math.round(scale * ONE);
    }

    public void setInScale(double scale) {
        inScale = (int) Math.round(scale * ONE);
    }

    /**
     * Subtracts offset, clamps below at 0, multiplies by incr/1024 and caps at MAX_SAMPLE before
     * the table lookup. With offset 0 and incr 1536, the value 1000 becomes 1500. value * incr is
     * computed in int arithmetic.
     */
    public short applyLookup(int incr, int value) {
        value -= offset;

        if (value < 0) value = 0;

        value = value * incr / ONE;
        value = value < MAX_SAMPLE ? value : MAX_SAMPLE;

        if (lookupTable != null) {
            value = lookupTable[value] & 0xFFFF;
        }

        return (short) value;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setBaseScale(double scale) {
        this.baseScale = (int) Math.round(scale * ONE);
    }

    public void setLookupTable(short[] lookup) {
        // 65536 entries cover every capped value. The assert only runs when assertions are
        // enabled, and the & 0xFFFF in applyLookup reads entries as unsigned.
        assert(lookup == null || lookup.length == 65536);
        this.lookupTable = lookup;
    }
}
