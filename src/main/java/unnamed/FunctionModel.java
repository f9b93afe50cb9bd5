package unnamed;

/**
 * A vector of doubles that keeps only its entries other than zero, in a hash
 * map from index to value.
 */
public class FunctionModel implements SparseArray {

    private final int size;
    private final IntDoubleHashMap entries;

    /** A vector of the given size, all zero. */
    public FunctionModel(int size) {
        this.size = size;
        this.entries = new IntDoubleHashMap(0.0);
    }

    public int size() {
        return this.size;
    }

    public double getEntry(int index) {
        checkIndex(index);
        return this.entries.get(index);
    }

    public void setEntry(int index, double value) {
        checkIndex(index);
        // Zero is removed rather than stored, so the map holds only entries other than zero; -0.0
        // is removed too.
        if (value == 0.0) {
            this.entries.remove(index);
        } else {
            this.entries.put(index, value);
        }
    }

    /** The entries other than zero. */
    public static IntDoubleHashMap elementsOf(FunctionModel model) {
        // This is the live map, so changes to it bypass the index check and the zero rule.
        return model.entries;
    }

    private void checkIndex(int index) {
        // Valid indices run from 0 to size - 1.
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
    }
}
