/*
 * Copies each visited matrix entry into a caller-supplied 2D array, subtracting the starting row
 * and column from begin so the first visited entry lands at [0][0]. begin must run before visit,
 * and sourceGrid is only stored.
 */
package unnamed;

public class GridVisitor extends MatrixVisitor
{
    private int rowOffset;
    private int colOffset;
    public final MatrixBase sourceGrid;
    public final Arithmetic2[][] cells;

    @Override
    public void begin(final int n, final int n2, final int rowOffset, final int n3, final int colOffset, final int n4) {
        this.rowOffset = rowOffset;
        this.colOffset = colOffset;
    }

    @Override
    public void visit(final int n, final int n2, final Arithmetic2 arithmetic2) {
        this.cells[n - this.rowOffset][n2 - this.colOffset] = arithmetic2;
    }

    public GridVisitor(final MatrixBase grid, final Arithmetic2 arithmetic2, final Arithmetic2[][] cells) {
        super(arithmetic2);
        this.sourceGrid = grid;
        this.cells = cells;
    }
}
