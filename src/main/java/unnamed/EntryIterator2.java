package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Iterator over the entries of an {@link ObservableMap}. Removing an entry goes
 * through the map, so that its listeners hear of it.
 */
public class EntryIterator2 implements Iterator {
    public final ObservableMap map;
    private final Iterator entries;
    private Map.Entry last;

    public EntryIterator2(ObservableMap map) {
        this.map = map;
        // a copy, so that removing through the map doesn't break the iteration
        this.entries = new ArrayList(ObservableMap.backingMapOf(map).entrySet()).iterator();
    }

    public boolean hasNext() {
        return this.entries.hasNext();
    }

    /**
     * Walks a snapshot: entries added or removed in the map after construction are not reflected
     * here.
     */
    public Object next() {
        if (!this.entries.hasNext()) {
            throw new NoSuchElementException();
        }
        this.last = (Map.Entry) this.entries.next();
        return this.last;
    }

    public void remove() {
        if (this.last == null) {
            throw new IllegalStateException();
        }
        Object key = this.last.getKey();
        // Cleared before the removal, so a second remove() throws even if this one fails.
        this.last = null;
        this.map.remove(key);
    }
}
