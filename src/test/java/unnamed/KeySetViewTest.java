/*
 * Checks that KeySetView and EntrySet follow a KeyedMap. Both walk the map in insertion order,
 * where putting an existing key again keeps its place, and a removal through the key view reaches
 * the map.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class KeySetViewTest {

    @Test
    void keySetFollowsTheMap() {
        KeyedMap map = new KeyedMap();
        map.put("b", 2);
        map.put("a", null);
        // Putting b again replaces its value but leaves b first in iteration.
        map.put("b", 3);
        KeySetView keys = new KeySetView(map);
        assertEquals(List.of("b", "a"), new ArrayList<>(keys));
        assertTrue(keys.contains("a"));
        // a key whose value is null still counts as removed
        assertTrue(keys.remove("a"));
        assertFalse(keys.remove("a"));
        assertFalse(map.containsKey("a"));
        // Only b is left.
        assertEquals(1, keys.size());
    }

    @Test
    void entrySetIteratesTheEntries() {
        KeyedMap map = new KeyedMap();
        map.put("x", 1);
        map.put("y", 2);
        List<String> seen = new ArrayList<>();
        for (Object o : new EntrySet(map)) {
            Map.Entry e = (Map.Entry) o;
            seen.add(e.getKey() + "=" + e.getValue());
        }
        // The entries come back in the order they were put.
        assertEquals(List.of("x=1", "y=2"), seen);
    }
}
