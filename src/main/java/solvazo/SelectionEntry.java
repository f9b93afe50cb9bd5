package solvazo;

/**
 * The Class SelectionEntry.
 */
class SelectionEntry {
	public boolean	selected	= false;
	public int	index		= -1;

	final DeflickerFolderProcessor owner;

	/**
	 * Instantiates a new selection entry.
	 *
	 * @param i the index
	 * @param b the selection state
	 */
	public SelectionEntry(final DeflickerFolderProcessor owner, final int i, final boolean b) {
		this.owner = owner;

		index = i;
		selected = b;
	}

}
