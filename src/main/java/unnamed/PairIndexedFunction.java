/*
 * A view of a matrix through row and column index arrays: entry (row, col) is read from delegate
 * at (rowIndices[row], colIndices[col]), and the value argument is ignored.
 */
package unnamed;

public class PairIndexedFunction extends ZeroFunction2 {
	public final AbstractMatrix delegate;
	public final int[] rowIndices;
	public final int[] colIndices;

	@Override
	public double valueAt(int row, int col, double value) {
		return delegate.getEntry(rowIndices[row], colIndices[col]);
	}

	public PairIndexedFunction(AbstractMatrix delegate, int[] rowIndices, int[] colIndices) {
		this.delegate = delegate;
		this.rowIndices = rowIndices;
		this.colIndices = colIndices;
	}
}
