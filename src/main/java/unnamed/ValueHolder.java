package unnamed;

/**
 * A cell as the formula evaluation sees it.
 */
public interface ValueHolder {

	/** The row of the cell. */
	int getSize();

	/** The object that tells the cell apart from all others. */
	Object getValueObject();

	/** The column of the cell. */
	int getValueCount();
}
