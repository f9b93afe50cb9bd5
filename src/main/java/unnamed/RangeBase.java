package unnamed;

/**
 * A rectangle a shape is placed in: left and top, right and bottom. A range whose minimum is past
 * its maximum is drawn flipped on that axis.
 */
public abstract class RangeBase implements Painter {

    /**
     * The ends need not be ordered. A minimum above its maximum flips that axis rather than being
     * rejected.
     */
    protected int xMin;
    protected int yMin;
    protected int xMax;
    protected int yMax;

    public RangeBase() {
    }

    /**
     * Values are kept as given and are not sorted.
     */
    public RangeBase(int xMin, int yMin, int xMax, int yMax) {
        this.xMin = xMin;
        this.yMin = yMin;
        this.xMax = xMax;
        this.yMax = yMax;
    }

    public int getLeft() {
        return xMin;
    }

    public int getTop() {
        return yMin;
    }

    public int getRight() {
        return xMax;
    }

    public int getBottom() {
        return yMax;
    }

    /** True if the range is flipped horizontally */
    public abstract boolean isEmptyX();

    /** True if the range is flipped vertically */
    public abstract boolean isEmptyY();
}
