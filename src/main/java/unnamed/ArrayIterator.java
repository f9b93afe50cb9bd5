/*
 * Walks a caller-supplied array from index 0 upward, one element per next call, and throws
 * NoSuchElementException once the index reaches the length; the array is held by reference, so
 * later writes to it show through, and remove always throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator over an object array.
 *
 *
 */
public final class ArrayIterator<D> implements Iterator<D> {

    /**
     * the items to iterator over
     */
    private final D[] items;

    /**
     * the current position
     */
    private int index;

    public ArrayIterator(D[] items) {
        super();
        this.items = items;
        this.index = 0;
    }

    public boolean hasNext() {
        return this.index < this.items.length;
    }

    public D next() {
        if (this.index >= this.items.length) {
            throw new NoSuchElementException(String.valueOf(this.index));
        }
        return this.items[this.index++];
    }

    public void remove() {
        throw new UnsupportedOperationException(ErrorText.decode(""));
    }
}
