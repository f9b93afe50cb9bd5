package unnamed;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

/**
 * Iterator over the entries of an {@link IntDoubleHashMap}: {@link #advance()} moves to the next
 * entry, {@link #key()} and {@link #value()} read it. Fails if the map changes meanwhile.
 */
public class IntDoubleHashMapIterator {

    private final IntDoubleHashMap map;

    private final int referenceCount;

    private int current;

    private int next;

    IntDoubleHashMapIterator(final IntDoubleHashMap map, final ConstructorMarker marker) {
        this.map = map;
        this.referenceCount = IntDoubleHashMap.getModCount(map);
        next = -1;
        try {
            advance();
        } catch (NoSuchElementException nsee) {
            // the map is empty: hasNext() is false
        }
    }

    public boolean hasNext() {
        return next >= 0;
    }

    public int key() {
        check();
        return IntDoubleHashMap.getKeys(map)[current];
    }

    public double value() {
        check();
        return IntDoubleHashMap.getValues(map)[current];
    }

    /** Moves to the next entry. */
    public void advance() {
        if (referenceCount != IntDoubleHashMap.getModCount(map)) {
            throw new ConcurrentModificationException();
        }
        current = next;
        final byte[] states = IntDoubleHashMap.getStates(map);
        try {
            while (states[++next] != IntDoubleHashMap.STATE_FULL) {
                // skip free and removed slots
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            next = -2;
            if (current < 0) {
                throw new NoSuchElementException();
            }
        }
    }

    private void check() {
        if (referenceCount != IntDoubleHashMap.getModCount(map)) {
            throw new ConcurrentModificationException();
        }
        if (current < 0) {
            throw new NoSuchElementException();
        }
    }
}
