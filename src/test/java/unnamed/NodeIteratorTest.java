/*
 * Walks a NodeMap with an anonymous NodeIterator that returns node keys. It checks the order a, b,
 * c, removal of the node returned last, a second remove failing, and the
 * ConcurrentModificationException when the map changes during iteration.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ConcurrentModificationException;

import org.junit.jupiter.api.Test;

class NodeIteratorTest {

    private static NodeIterator<Object> keys(NodeMap map) {
        return new NodeIterator<Object>(map) {
            // nextNode supplies the node, and this subclass returns its key as the element.
            public Object next() {
                return nextNode().key;
            }
        };
    }

    @Test
    void walksTheNodesInOrderAndRemoves() {
        NodeMap map = new NodeMap();
        map.put("a", 1);
        map.put("b", 2);
        map.put("c", 3);
        NodeIterator<Object> it = keys(map);
        assertEquals("a", it.next());
        assertEquals("b", it.next());
        // remove drops b, the node returned last; a second remove without a call to next throws.
        it.remove();
        assertThrows(IllegalStateException.class, it::remove);
        assertEquals("c", it.next());
        assertFalse(it.hasNext());

        // A fresh iterator no longer sees b.
        NodeIterator<Object> again = keys(map);
        assertEquals("a", again.next());
        assertEquals("c", again.next());
        assertFalse(again.hasNext());
    }

    @Test
    void failsWhenTheMapChangesUnderIt() {
        NodeMap map = new NodeMap();
        map.put("a", 1);
        NodeIterator<Object> it = keys(map);
        // The put after the iterator was created changes the map, so next throws
        // ConcurrentModificationException.
        map.put("b", 2);
        assertThrows(ConcurrentModificationException.class, it::next);
    }
}
