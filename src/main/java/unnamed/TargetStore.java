package unnamed;

/**
 * A sheet that cell values can be copied into: its rows by number.
 */
public interface TargetStore {

	/** The row, or null if there is none. */
	TargetGroup find(int row);

	TargetGroup create(int row);
}
