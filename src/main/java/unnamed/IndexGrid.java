package unnamed;

import java.util.Arrays;

/**
 * A counter over several dimensions, each with its own size: it runs
 * through all combinations of indices, the last dimension fastest.
 */
public class IndexGrid implements Iterable<Integer> {
	private final int dimension;
	private final int[] size;
	private final int last;

	/**
	 * @param size the number of values in each dimension
	 * @throws IllegalArgumentException if a size is not positive
	 */
	public IndexGrid(int... size) {
		this.dimension = size.length;
		// Copied, so later changes to the caller's array do not affect the grid.
		this.size = size.clone();
		// A zero or negative size throws, with that size as the message.
		for (int s : size) {
			if (s <= 0) {
				throw new IllegalArgumentException(String.valueOf(s));
			}
		}
		// Index of the fastest dimension; -1 when no sizes are given.
		this.last = dimension - 1;
	}

	public CombinationIterator iterator() {
		return new CombinationIterator(this);
	}

	static int dimension(IndexGrid grid) {
		return grid.dimension;
	}

	static int lastIndex(IndexGrid grid) {
		return grid.last;
	}

	static int[] sizes(IndexGrid grid) {
		// Returns the grid's own array, not a copy; callers must not change it.
		return grid.size;
	}

	static int[] copyIndices(IndexGrid grid, int[] indices, int length) {
		return Arrays.copyOf(indices, length);
	}
}
