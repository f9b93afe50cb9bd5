package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Set view that allows elements to be removed from the underlying map.
 */
public class MapEntrySet extends AbstractSet {
    public MapEntrySet(TreeIndex map) {
        this.map = map;
    }

    public final TreeIndex map;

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
        Node node = map.find((Comparable) entry.getValue(), TreeIndex.BY_VALUE);
        return node != null && node.get(TreeIndex.KEY_FIELD).equals(key);
    }

    @Override
    public Iterator iterator() {
        return new EntryIterator(this, TreeIndex.BY_VALUE);
    }

    @Override
    public boolean remove(Object o) {
        if (!(o instanceof Map.Entry))
            return false;
        Map.Entry entry = (Map.Entry) o;
        Object key = entry.getKey();
        Node node = map.find((Comparable) entry.getValue(), TreeIndex.BY_VALUE);
        if (node != null && node.get(TreeIndex.KEY_FIELD).equals(key)) {
            map.delete(node);
            return true;
        }
        return false;
    }
}
