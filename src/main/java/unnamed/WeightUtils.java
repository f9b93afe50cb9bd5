package unnamed;

/**
 * Counts the values of an operand that a filter accepts; a range counts cell by cell.
 */
public final class WeightUtils {

	private WeightUtils() {
	}

	public static int count(FileEntry arg, ItemFilter filter) {
		// A range counts each accepted cell, so an empty range gives 0. valueAt takes the column
		// first, then the row.
		if (arg instanceof IntHolder) {
			IntHolder area = (IntHolder) arg;
			int result = 0;
			for (int r = 0; r < area.getHeight(); r++) {
				for (int c = 0; c < area.getWidth(); c++) {
					if (filter.accept(area.valueAt(c, r))) {
						result++;
					}
				}
			}
			return result;
		}
		if (arg instanceof IntTypeValue) {
			// The filter sees the wrapped value, not the wrapper.
			return filter.accept(((IntTypeValue) arg).getInnerValue()) ? 1 : 0;
		}
		return filter.accept(arg) ? 1 : 0;
	}

	public static int weigh(FileEntry arg, ItemFilter filter) {
		// Same count as count(arg, filter).
		return count(arg, filter);
	}
}
