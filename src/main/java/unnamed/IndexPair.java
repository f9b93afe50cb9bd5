package unnamed;

/**
 * Base for values that stand at a row and a column.
 */
public abstract class IndexPair {

	private final int first;
	private final int second;

	/**
	 * Both indices are fixed once set; final fields and getters keep subclasses from changing
	 * them.
	 */
	protected IndexPair(int first, int second) {
		this.first = first;
		this.second = second;
	}

	/** The row. */
	public final int getFirst() {
		return first;
	}

	/** The column. */
	public final int getSecond() {
		return second;
	}
}
