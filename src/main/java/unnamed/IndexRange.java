package unnamed;

/**
 * A run of rows or columns given by its first index and a size; a negative size counts back from the first index.
 */
public final class IndexRange {

	private final int offset;
	private final int size;

	/**
	 * @throws IllegalArgumentException if the size is zero
	 */
	public IndexRange(int offset, int size) {
		// A zero size would cover no index, so it is refused.
		if (size == 0) {
			throw new IllegalArgumentException(String.valueOf(size));
		}
		this.offset = offset;
		this.size = size;
	}

	public int getOffset() {
		return offset;
	}

	public int getSize() {
		return size;
	}

	/**
	 * @return the same run moved by the amount, turned so that its size is positive
	 */
	public IndexRange shiftBy(int amount) {
		if (size > 0) {
			return new IndexRange(offset + amount, size);
		}
		// A negative size is turned around: offset 10, size -3 covers 8 to 10, so the result
		// starts at 8 + amount with size 3.
		return new IndexRange(offset + size + 1 + amount, -size);
	}

	/**
	 * @return true if some index of the run lies outside [low, high]
	 */
	public boolean isOutside(int low, int high) {
		// Same ends as shiftBy: offset 10, size -3 gives first 8 and last 10.
		int first = size > 0 ? offset : offset + size + 1;
		int last = size > 0 ? offset + size - 1 : offset;
		return first < low || last > high;
	}
}
