package unnamed;

/**
 * A workbook as the formula evaluation sees it.
 */
public interface ValueView {

	/** The index of the sheet in the workbook. */
	int measure(ValueType3 sheet);
}
