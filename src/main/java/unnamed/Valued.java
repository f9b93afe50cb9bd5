package unnamed;

/**
 * A value that has a numeric form.
 */
public interface Valued extends FileEntry {

	/**
	 * @return the value as a number
	 */
	double getValue();
}
