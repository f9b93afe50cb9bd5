package unnamed;

/**
 * A value that refers to a single cell.
 */
public interface IntTypeValue extends FileEntry {

	/**
	 * @return the value held in the referenced cell
	 */
	FileEntry getInnerValue();

	/**
	 * @return the row of the referenced cell
	 */
	int getValue();
}
