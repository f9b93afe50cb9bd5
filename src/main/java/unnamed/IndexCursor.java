package unnamed;

/**
 * An entry of a vector that moves along it: its index is the position, its
 * value the vector's entry there.
 */
public class IndexCursor extends CountedFunction {
	private final SparseArray source;

	public IndexCursor(SparseArray source) {
		this.source = source;
		// A new cursor starts at index 0.
		setIndex(0);
	}

	public int getIndex() {
		// The index lives in the inherited maximal evaluation count; getIndex and setIndex must
		// stay paired on it.
		return getMaxEvaluations();
	}

	public void setIndex(int index) {
		setMaxEvaluations(index);
	}

	/** Moves to the given index. */
	public void seek(int index) {
		setIndex(index);
	}

	@Override
	public double getValue() {
		// Reads and writes go through to the vector, so the cursor never holds a copy of the
		// value.
		return source.getEntry(getIndex());
	}

	@Override
	public void setParameter(double value) {
		source.setEntry(getIndex(), value);
	}
}
