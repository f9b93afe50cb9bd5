package unnamed;

/**
 * ItemFilter provides a filter for items or files.
 *
 */
public interface ItemFilter {
	/**
	 * Accepts a file.
	 * 
	 * @param item
	 * @return {@code true} is item matches this filter.
	 */
	boolean accept(FileEntry item);
}
