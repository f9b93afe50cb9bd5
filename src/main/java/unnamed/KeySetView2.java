/*
 * Presents a KeyMap's keys as a set, forwarding size, clear, contains and removal to the map and
 * iterating with a KeyIterator in key mode.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * A key set view over a {@link KeyMap}.
 */
public class KeySetView2 extends AbstractSet {
    public final KeyMap map;

    public KeySetView2(KeyMap keyMap) {
        this.map = keyMap;
    }

    @Override
    public Iterator iterator() {
        return new KeyIterator(this, KeyMap.KEYS);
    }

    @Override
    public boolean remove(Object o) {
        // Success is judged by a change in the map's modCount, not by the map's remove result.
        final int modCount = this.map.modCount;
        this.map.remove(o);
        return this.map.modCount != modCount;
    }

    @Override
    public int size() {
        return this.map.size();
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean contains(Object o) {
        return this.map.containsKey(o);
    }



}
