/*
 * Presents a KeyMap as a set of Map.Entry objects. Size, clear, iteration and removal pass
 * straight through to the map, so removing an entry here deletes it from the map. Membership finds
 * the node by the entry's value in the VALUES order, then requires that node's KEYS value to equal
 * the entry's key.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Set view that allows elements to be removed from the underlying map.
 */
public class MapEntrySet extends AbstractSet {
    public MapEntrySet(KeyMap map) {
        this.map = map;
    }

    public final KeyMap map;

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object o) {
        if (!(o instanceof Map.Entry))
            return false;
        Map.Entry entry = (Map.Entry) o;
        Object key = entry.getKey();
        // The entry's value is cast to Comparable for the lookup, so a non-Comparable value throws
        // ClassCastException; an argument that is not an entry returns false before this point.
        KeyMap.Node node = map.findNode((Comparable) entry.getValue(), KeyMap.VALUES);
        return node != null && node.getValue(KeyMap.KEYS).equals(key);
    }

    @Override
    public Iterator iterator() {
        return this.map.nodes(KeyMap.VALUES);
    }

    @Override
    public boolean remove(Object o) {
        if (!(o instanceof Map.Entry))
            return false;
        Map.Entry entry = (Map.Entry) o;
        Object key = entry.getKey();
        KeyMap.Node node = map.findNode((Comparable) entry.getValue(), KeyMap.VALUES);
        if (node != null && node.getValue(KeyMap.KEYS).equals(key)) {
            // Deletes only when both sides match, so an entry with the right value but another key
            // leaves the map untouched and returns false.
            map.deleteNode(node);
            return true;
        }
        return false;
    }
}
