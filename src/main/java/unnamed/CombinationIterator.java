/*
 * Steps through every index combination of an IndexGrid like an odometer, with the last dimension
 * changing fastest, and numbers each step from zero. next moves the shared indices array, and
 * hasNext stops once every index sits at its size minus one.
 */
package unnamed;

import java.util.Iterator;

public class CombinationIterator implements Iterator<Integer> {

	public final IndexGrid source;
    private int position;
    private final int[] indices;

    public CombinationIterator(IndexGrid vs) {
        this.source = vs;

        indices = new int[IndexGrid.dimension(source)];
        position = -1;
        // Starting the last index at -1 makes the first next() land on all zeros; e.g. sizes {2,3}
        // give [0,0], [0,1], [0,2], [1,0] at positions 0 to 3.
        indices[IndexGrid.lastIndex(vs)] = -1;
    }

    public boolean hasNext() {
        for (int i = 0; i < IndexGrid.dimension(source); i++) {
            if (indices[i] != IndexGrid.sizes(source)[i] - 1) {
                return true;
            }
        }

        return false;
    }

    /**
     * Carries from the right: an index at its maximum resets to 0 and the next one to the left is
     * raised.
     */
    public Integer next() {
        for (int i = IndexGrid.lastIndex(source); i >= 0; i--) {
            if (indices[i] != IndexGrid.sizes(source)[i] - 1) {
                indices[i]++;
                break;
            } else {
                indices[i] = 0;
            }
        }

        return ++position;
    }

    public int[] currentIndices() {
        return IndexGrid.copyIndices(source, indices, IndexGrid.dimension(source));
    }

    public int getPosition() {
        return position;
    }

    public int getIndex(int index) {
        return indices[index];
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }
}
