package unnamed;

/**
 * The table of names of a workbook.
 */
public interface TokenFactory {

	/**
	 * Gives the text of the name at nameIndex in the table.
	 */
	String getNameText(int nameIndex);
}
