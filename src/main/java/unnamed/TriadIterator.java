package unnamed;

import java.util.Iterator;

/**
 * Iterates over the items of a triad. The triad is fixed once made, so its items cannot be
 * removed through the iterator.
 */
public class TriadIterator implements Iterator<DoubleVector> {

    private final Iterator<?> inner;

    public TriadIterator(final TriadSet triad) {
        this.inner = TriadSet.plainIterator(triad);
    }

    @Override
    public boolean hasNext() {
        return inner.hasNext();
    }

    @Override
    public DoubleVector next() {
        // An item that is not a DoubleVector throws ClassCastException here, when it is reached,
        // not when the iterator is made.
        return (DoubleVector) inner.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
