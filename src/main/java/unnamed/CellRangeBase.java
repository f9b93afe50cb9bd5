package unnamed;

/**
 * A rectangle of cells: first and last row, first and last column (inclusive).
 */
public abstract class CellRangeBase {

    private int firstRow;
    private int lastRow;
    private int firstColumn;
    private int lastColumn;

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

    public final int getTop() {
        return firstRow;
    }

    public final int getBottom() {
        return lastRow;
    }

    public final int getLeft() {
        return firstColumn;
    }

    public final int getRight() {
        return lastColumn;
    }

    @Override
    public String toString() {
        return new KeyPart(firstRow, firstColumn).describe() + ':' + new KeyPart(lastRow, lastColumn).describe();
    }
}
