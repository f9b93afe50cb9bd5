/*
 * Entry-set view over an ObservableMap. Size, clear and iteration delegate to the map. contains
 * and remove match entries by key alone and ignore the entry's value.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class EntrySetView extends AbstractSet {
    public final ObservableMap backingMap;

    public int size() {
        return this.backingMap.size();
    }

    public boolean contains(Object entry) {
        if (entry instanceof Map.Entry) {
            Map.Entry mapEntry = (Map.Entry)entry;
            Object key = mapEntry.getKey();
            return this.backingMap.containsKey(key);
        } else {
            return false;
        }
    }

    public void clear() {
        this.backingMap.clear();
    }

    public EntrySetView(ObservableMap map, Marker4 marker) {
        // The marker argument is ignored.
        this(map);
    }

    public Iterator iterator() {
        return new EntryIterator2(this.backingMap);
    }

    /**
     * Returns true only when the key was present and so was removed; non-entry objects give false.
     */
    public boolean remove(Object entry) {
        if (entry instanceof Map.Entry) {
            Object key = ((Map.Entry)entry).getKey();
            if (this.backingMap.containsKey(key)) {
                this.backingMap.remove(key);
                return true;
            }
        }

        return false;
    }

    private EntrySetView(ObservableMap map) {
        super();
        this.backingMap = map;
    }
}
