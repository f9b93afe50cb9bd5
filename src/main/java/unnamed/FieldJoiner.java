package unnamed;

/**
 * Joins a fixed number of fields into one text, and names the delimiter
 * that ends the joined record.
 */
public abstract class FieldJoiner {
	public abstract String join(String[] data);

	/**
	 * The byte that ends a joined record.
	 */
	public abstract byte getDelimiterCode();

	/**
	 * How many entries join expects in data.
	 */
	public abstract int getFieldCount();
}
