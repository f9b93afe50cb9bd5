package unnamed;

/**
 * A vector of doubles, read and written by index.
 */
public interface SparseArray {
	int size();

	double getEntry(int index);

	void setEntry(int index, double value);
}
