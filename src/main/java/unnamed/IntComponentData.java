package unnamed;

/**
 * A rectangle of int samples.
 */
public class IntComponentData extends SampleRegion {

    private int[] data;

    /**
     * Leaves the data null until setData is called.
     */
    public IntComponentData() {
    }

    /** A rectangle at (x, y) of width x height samples, with an array of its own. */
    public IntComponentData(final int x, final int y, final int width, final int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        // The array is this rectangle's own, so rows follow each other with no gap.
        this.scanWidth = width;
        this.data = new int[width * height];
    }

    @Override
    public final int getDataType() {
        return TYPE_INT;
    }

    @Override
    public final Object getData() {
        return data;
    }

    @Override
    public final void setData(final Object data) {
        // Anything but an int[] throws ClassCastException.
        this.data = (int[]) data;
    }

    public final int[] getIntData() {
        return data;
    }
}
