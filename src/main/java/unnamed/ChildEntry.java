package unnamed;

/**
 * A rectangle of cells given by four values: first row, last row, first column, last column.
 */
public abstract class ChildEntry {

    private int first;
    private int second;
    private int third;
    private int fourth;

    protected ChildEntry(int firstRow, int lastRow, int firstColumn, int lastColumn) {
        set(firstRow, lastRow, firstColumn, lastColumn);
    }

    /**
     * Final, so the constructor's call can't reach an override in a subclass that isn't set up
     * yet.
     */
    protected final void set(int firstRow, int lastRow, int firstColumn, int lastColumn) {
        first = firstRow;
        second = lastRow;
        third = firstColumn;
        fourth = lastColumn;
    }

    /** The first row */
    public final int getFirst() {
        return first;
    }

    /** The last row */
    public final int getSecond() {
        return second;
    }

    /** The first column */
    public final int getThird() {
        return third;
    }

    /** The last column */
    public final int getFourth() {
        return fourth;
    }

    @Override
    public String toString() {
        // Prints the values in stored order (first row, last row, first column, last column), e.g.
        // "Foo [1, 4, 0, 2]".
        return getClass().getSimpleName() + " [" + first + ", " + second + ", " + third + ", " + fourth + "]";
    }
}
