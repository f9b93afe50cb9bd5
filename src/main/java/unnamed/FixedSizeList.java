package unnamed;

/**
 * A list of entries whose size is fixed when it is made.
 */
public abstract class FixedSizeList {
	/**
	 * Set once by the constructor.
	 */
	protected final int size;

	public FixedSizeList(final int size) {
		this.size = size;
	}

	public abstract FileEntry getItem(final int index);
}
