package unnamed;

/**
 * A matrix view that selects a subset of the elements from another matrix.
 */
public class IndexedMatrixView extends ValueHolder2 {
    /** Matrix host. */
    public final MatrixBase source;
    /** row selection array. */
    public final int[] rowIndex;
    /** Column selection array. */
    public final int[] columnIndex;

    /**
     * {@inheritDoc}
     */
    @Override
    public Arithmetic2 visit(int rowIdx, int columnIdx, Arithmetic2 value) {
        return source.getEntry(rowIndex[rowIdx], columnIndex[columnIdx]);
    }

    /**
     *
     * @param c source matrix
     * @param field the shared field
     * @param rows row selection array
     * @param columns column selection array
     */
    public IndexedMatrixView(final MatrixBase c, final Arithmetic2 field, final int[] rows, final int[] columns) {
        super(field);
        this.source = c;
        this.rowIndex = rows;
        this.columnIndex = columns;
    }
}
