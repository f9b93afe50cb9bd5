package unnamed;

/**
 * A sheet as the formula evaluation sees it: its cells by row and column.
 */
public interface ValueType3 {

	/** The cell at the row and column, or null if there is none. */
	ValueHolder findOrDelegate(int row, int column);
}
