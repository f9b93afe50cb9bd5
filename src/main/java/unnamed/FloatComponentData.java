package unnamed;

/**
 * A rectangle of float samples.
 */
public class FloatComponentData extends SampleRegion {

    private float[] data;

    public FloatComponentData() {
    }

    /** A rectangle at (x, y) of width x height samples, with an array of its own. */
    public FloatComponentData(final int x, final int y, final int width, final int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        // The row stride equals the width, because the array holds exactly width times height
        // samples.
        this.scanWidth = width;
        this.data = new float[width * height];
    }

    @Override
    public final int getDataType() {
        return TYPE_FLOAT;
    }

    @Override
    public final Object getData() {
        return data;
    }

    @Override
    public final void setData(final Object data) {
        // Anything other than a float array throws ClassCastException here.
        this.data = (float[]) data;
    }

    public final float[] getFloatData() {
        return data;
    }
}
