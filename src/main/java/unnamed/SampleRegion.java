package unnamed;

/**
 * A rectangle of samples of one component: where it lies in the component,
 * and where its samples lie in its data array (offset and scan width).
 */
public abstract class SampleRegion {

    /** Type codes of the data. */
    public static final int TYPE_INT = 3;
    public static final int TYPE_FLOAT = 4;

    public int x;
    public int y;
    public int width;
    public int height;
    public int offset;
    /**
     * scanWidth is the step between rows in the data array, so it can exceed width.
     */
    public int scanWidth;

    /** Whether the samples are not yet at their final precision. */
    public boolean progressive;

    /** Returns TYPE_INT or TYPE_FLOAT. */
    public abstract int getDataType();

    public abstract Object getData();

    public abstract void setData(Object data);
}
