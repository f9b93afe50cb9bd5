package unnamed;

/**
 * A rectangle of cells: first and last row, first and last column (inclusive).
 */
public abstract class CellRangeBase {

    private int firstRow;
    private int lastRow;
    private int firstColumn;
    private int lastColumn;

    /**
     * The bounds are kept as given. Nothing checks that first comes before last.
     */
    protected CellRangeBase(int firstRow, int lastRow, int firstColumn, int lastColumn) {
        this.firstRow = firstRow;
        this.lastRow = lastRow;
        this.firstColumn = firstColumn;
        this.lastColumn = lastColumn;
    }

    public final int getFirstRow() {
        return firstRow;
    }

    public final int getLastRow() {
        return lastRow;
    }

    public final int getFirstColumn() {
        return firstColumn;
    }

    public final int getLastColumn() {
        return lastColumn;
    }

    // as the shared value records take them: left and right the rows, top and bottom the columns

    public final int getTop() {
        return firstColumn;
    }

    public final int getBottom() {
        return lastColumn;
    }

    public final int getLeft() {
        return firstRow;
    }

    public final int getRight() {
        return lastRow;
    }

    @Override
    public String toString() {
        // Prints the top-left and bottom-right corners as KeyPart describes them, joined by ':'.
        return new KeyPart(firstRow, firstColumn).describe() + ':' + new KeyPart(lastRow, lastColumn).describe();
    }
}
