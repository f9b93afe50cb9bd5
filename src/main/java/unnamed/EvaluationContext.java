package unnamed;

/**
 * The context a function is called in: the position of the calling cell, the names of the workbook
 * and the functions it knows by name.
 */
public interface EvaluationContext {

	/**
	 * Row and column of the cell whose formula is being evaluated.
	 */
	int getRow();

	int getColumn();

	TokenFactory getNameTable();

	/**
	 * @return the function of that name, or null if none is known
	 */
	Provider findFunction(String name);
}
