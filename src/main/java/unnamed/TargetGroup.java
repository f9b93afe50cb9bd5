package unnamed;

/**
 * A row that cell values can be copied into: its cells by column.
 */
public interface TargetGroup {

	/** The cell, or null if there is none. */
	SharedEntry find(int column);

	SharedEntry create(int column);
}
