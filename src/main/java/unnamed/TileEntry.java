package unnamed;

/**
 * The cache entry of a cell that holds a plain value, not a formula.
 */
public final class TileEntry extends FilterNode {

	public TileEntry(FileEntry value) {
		// The change flag from setValue is not used here.
		setValue(value);
	}

	public FileEntry getType() {
		return getValue();
	}

	/**
	 * Sets the cell's new value.
	 *
	 * @return whether it differs from the one before
	 */
	public boolean updateType(FileEntry value) {
		// The result is setValue's own, passed on unchanged.
		return setValue(value);
	}
}
