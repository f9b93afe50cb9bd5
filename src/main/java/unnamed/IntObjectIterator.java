package unnamed;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

/**
 * Iterator over the entries of an {@link IntObjectHashMap}: {@link #advance()} moves to the next
 * entry, {@link #key()} and {@link #value()} read it. Fails if the map changes meanwhile.
 */
public class IntObjectIterator {

    private final IntObjectHashMap map;

    private final int referenceCount;

    private int current;

    private int next;

    IntObjectIterator(final IntObjectHashMap map, final ConstructorMarker marker) {
        this.map = map;
        this.referenceCount = IntObjectHashMap.getModCount(map);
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
        return IntObjectHashMap.getKeys(map)[current];
    }

    public Arithmetic2 value() {
        check();
        return IntObjectHashMap.getValues(map)[current];
    }

    /** Moves to the next entry. */
    public void advance() {
        if (referenceCount != IntObjectHashMap.getModCount(map)) {
            throw new ConcurrentModificationException();
        }
        current = next;
        final byte[] states = IntObjectHashMap.getStates(map);
        try {
            while (states[++next] != IntObjectHashMap.FULL) {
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
        if (referenceCount != IntObjectHashMap.getModCount(map)) {
            throw new ConcurrentModificationException();
        }
        if (current < 0) {
            throw new NoSuchElementException();
        }
    }
}
