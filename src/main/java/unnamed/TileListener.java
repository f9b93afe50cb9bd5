package unnamed;

/**
 * Hears what the evaluation cache does.
 */
public interface TileListener {

	/** The cache was cleared. */
	void reset();

	/** An entry was made for a cell of a plain value. */
	void onTileAdded(int sheet, int row, int column, TileEntry entry);

	/** The entry of a cell of a plain value was met again with the same value. */
	void onTileReused(int sheet, int row, int column, FileEntry value);

	/** A cell was changed that had no entry: its new entry. */
	void onTileCreated(int sheet, int row, int column, TileInfo cell, FilterNode entry);

	/** The result of a formula entry was cleared as a cell it depends on changed. */
	void onDependentCleared(CompositeFilter entry);
}
