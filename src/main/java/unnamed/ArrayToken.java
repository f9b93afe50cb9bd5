package unnamed;

/**
 * A formula token holding a constant array: where it stands, the type of its
 * elements, its rows and columns and the values, row by row.
 */
public final class ArrayToken extends Item2 {

    private final int firstRow;
    private final int firstColumn;
    private final int elementType;
    private final int rowCount;
    private final int columnCount;
    private final Object[] values;

    /**
     * The values array is kept as given, not copied. Nothing here checks its length against
     * rowCount * columnCount.
     */
    public ArrayToken(int firstRow, int firstColumn, int elementType, int rowCount, int columnCount,
            Object[] values) {
        this.firstRow = firstRow;
        this.firstColumn = firstColumn;
        this.elementType = elementType;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.values = values;
    }
}
