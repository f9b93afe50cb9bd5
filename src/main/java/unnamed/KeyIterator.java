package unnamed;

import java.util.Iterator;

/**
 * Walks the keys of a {@link KeySetView2} in the order of one index of its map.
 */
public class KeyIterator implements Iterator {
    private final Iterator<KeyMap.Node> nodes;

    public KeyIterator(KeySetView2 view, int index) {
        this.nodes = view.map.nodes(index);
    }

    @Override
    public boolean hasNext() {
        return this.nodes.hasNext();
    }

    @Override
    public Object next() {
        return this.nodes.next().getKey();
    }

    @Override
    public void remove() {
        // Removes the entry from both indexes of the map; allowed once per next().
        this.nodes.remove();
    }
}
