package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * A map that keeps its entries sorted both by key and by value, and finds them by either;
 * a key stands for one value and a value for one key. {@link KeySetView2}, {@link EntrySetView2}
 * and {@link MapEntrySet} are its views.
 */
public class KeyMap {
    /** The index of the keys. */
    public static final int KEYS = 0;
    /** The index of the values. */
    public static final int VALUES = 1;

    /** A key and its value. */
    public static final class Node implements Map.Entry {
        /**
         * KEYS and VALUES double as the slots of this array.
         */
        private final Comparable[] data;

        Node(final Comparable key, final Comparable value) {
            this.data = new Comparable[] {key, value};
        }

        /** The key or the value, by index. */
        public Comparable getValue(final int index) {
            return this.data[index];
        }

        public Object getKey() {
            return this.data[KEYS];
        }

        public Object getValue() {
            return this.data[VALUES];
        }

        /**
         * The value index is keyed by the value, so changing it in place would leave that index
         * stale.
         */
        public Object setValue(final Object value) {
            throw new UnsupportedOperationException();
        }
    }

    public int modCount;
    /**
     * Both trees hold the same Node objects, so every change must reach both. Keys and values must
     * be Comparable with each other; with natural order a null one throws NullPointerException.
     */
    private final TreeMap<Comparable, Node>[] trees = new TreeMap[] {new TreeMap(), new TreeMap()};

    /** Maps the key to the value, dropping the entries that held either before. */
    public Object put(final Comparable key, final Comparable value) {
        // One put can drop two entries: {a=1, b=2} after put(a, 2) is {a=2}. Only the key's old
        // value is returned.
        final Node old = findNode(key, KEYS);
        if (old != null) {
            deleteNode(old);
        }
        final Node sameValue = findNode(value, VALUES);
        if (sameValue != null) {
            deleteNode(sameValue);
        }
        final Node node = new Node(key, value);
        this.trees[KEYS].put(key, node);
        this.trees[VALUES].put(value, node);
        this.modCount++;
        return old == null ? null : old.getValue();
    }

    public int size() {
        return this.trees[KEYS].size();
    }

    public boolean containsKey(final Object key) {
        return this.trees[KEYS].containsKey(key);
    }

    public Object remove(final Object key) {
        // A key that is not Comparable throws ClassCastException.
        final Node node = findNode((Comparable) key, KEYS);
        if (node == null) {
            return null;
        }
        deleteNode(node);
        return node.getValue();
    }

    public void clear() {
        this.trees[KEYS].clear();
        this.trees[VALUES].clear();
        this.modCount++;
    }

    /** The entry whose key (KEYS) or value (VALUES) is the given one, or null. */
    public Node findNode(final Comparable data, final int index) {
        return this.trees[index].get(data);
    }

    public void deleteNode(final Node node) {
        // Removes by the node's own key and value, so the node must still be in the map.
        this.trees[KEYS].remove(node.getValue(KEYS));
        this.trees[VALUES].remove(node.getValue(VALUES));
        this.modCount++;
    }

    /** The entries in the order of the keys (KEYS) or of the values (VALUES). */
    public Iterator<Node> nodes(final int index) {
        return new Iterator<Node>() {
            // Iterates the live tree; a put or remove made elsewhere during iteration makes the
            // tree's iterator throw ConcurrentModificationException.
            private final Iterator<Node> sorted = trees[index].values().iterator();
            private Node last;

            public boolean hasNext() {
                return this.sorted.hasNext();
            }

            public Node next() {
                return this.last = this.sorted.next();
            }

            public void remove() {
                // Throws before the first next() and on a second remove.
                if (this.last == null) {
                    throw new IllegalStateException();
                }
                this.sorted.remove();
                // 1 - index is the other tree: 0 gives 1, 1 gives 0.
                trees[1 - index].remove(this.last.getValue(1 - index));
                modCount++;
                this.last = null;
            }
        };
    }
}
