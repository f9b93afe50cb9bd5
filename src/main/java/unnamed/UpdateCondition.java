package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * The blank cells that a formula read: a later value in one of them makes its
 * result out of date.
 */
public final class UpdateCondition {

	/**
	 * A set, so reading the same blank cell twice keeps only one entry.
	 */
	private final Set<TileKey> cells = new HashSet<TileKey>();

	public void add(int book, int sheet, int row, int column) {
		cells.add(new TileKey(book, sheet, row, column));
	}

	/** Whether the cell is one of them. */
	public boolean matches(TilePosition sheet, int row, int column) {
		// A new key is built for the lookup, so a match depends on TileKey equality, not on
		// identity.
		return cells.contains(new TileKey(sheet.getBook(), sheet.getSheet(), row, column));
	}

	/** Whether there are none. */
	public boolean isDone() {
		return cells.isEmpty();
	}
}
